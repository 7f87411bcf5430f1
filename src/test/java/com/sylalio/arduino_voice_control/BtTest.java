/*
 * Robolectric tests that build the bt activity and drive it as a user would. They tap views with
 * performClick, answer chooser dialogs and recognizer requests through shadows, and bond fake
 * Bluetooth devices. They then check widget text and visibility, the bytes written to the device
 * socket, the intents the screen starts and the alerts it shows. The helpers at the end are shared
 * by every test. RecordingBt records the order of $define's steps and can make setup fail.
 * RecordingBt.setupError and the runtime's REPL flag are static, so the tests that set them reset
 * them in finally blocks.
 */
package com.sylalio.arduino_voice_control;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertThrows;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.ActivityManager;
import android.app.AlertDialog;
import android.bluetooth.BluetoothAdapter;
import android.bluetooth.BluetoothDevice;
import android.bluetooth.BluetoothSocket;
import android.content.Intent;
import android.content.pm.ActivityInfo;
import android.graphics.Typeface;
import android.os.Looper;
import android.speech.RecognizerIntent;
import android.view.Gravity;
import android.view.View;
import android.view.WindowManager;
import android.widget.TextView;
import com.google.appinventor.components.runtime.AndroidViewComponent;
import com.google.appinventor.components.runtime.Component;
import com.google.appinventor.components.runtime.EventDispatcher;
import com.google.appinventor.components.runtime.errors.YailRuntimeError;
import com.google.youngandroid.runtime;
import gnu.lists.LList;
import gnu.mapping.Procedure0;
import gnu.mapping.SimpleSymbol;
import gnu.mapping.Symbol;
import gnu.mapping.WrongArguments;
import gnu.mapping.WrongType;
import java.io.IOException;
import java.io.InputStream;
import java.util.ArrayList;
import java.util.HashSet;
import java.util.List;
import java.util.UUID;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowLog;
import org.robolectric.util.ReflectionHelpers;

@RunWith(RobolectricTestRunner.class)
public class BtTest {
    /**
     * The same UUID that BluetoothClient connects with. The socket helper therefore asks for the
     * device's socket on the same service record, and the tests inspect the client's link through
     * that socket.
     */
    static final UUID SERIAL_PORT = UUID.fromString("00001101-0000-1000-8000-00805F9B34FB");

    /**
     * The xhdpi qualifier gives a density of 2, so the dp sizes that assertScreen checks are
     * different from their pixel sizes. For example, speak's 70 by 100 must measure 140 by 200
     * pixels.
     */
    @Test
    @Config(qualifiers = "xhdpi")
    public void opensTheScreen() {
        assertScreen(Robolectric.buildActivity(bt.class).setup().get());
    }

    /** The screen's settings and layout, whichever way it was built. */
    static void assertScreen(bt screen) {
        assertEquals("bt", screen.getTitle().toString());
        assertFalse(screen.getActionBar().isShowing());
        assertEquals(ActivityInfo.SCREEN_ORIENTATION_PORTRAIT, screen.getRequestedOrientation());
        // Each flag is tested on its own bit, because the window can carry other flags as well.
        int flags = screen.getWindow().getAttributes().flags;
        assertTrue((flags & WindowManager.LayoutParams.FLAG_KEEP_SCREEN_ON) != 0);
        assertTrue((flags & WindowManager.LayoutParams.FLAG_FULLSCREEN) != 0);
        // The task label is read from the activity's private mTaskDescription field through
        // reflection.
        assertEquals("arduino_voice_control", ReflectionHelpers.<ActivityManager.TaskDescription>getField(screen, "mTaskDescription").getLabel());

        // status and Vertical_Arrangement1 share Horizontal_Arrangement1's parent, which makes all
        // three siblings at the top of the screen's layout.
        assertSame(view(screen.Horizontal_Arrangement1).getParent(), view(screen.status).getParent());
        assertSame(view(screen.Horizontal_Arrangement1).getParent(), view(screen.Vertical_Arrangement1).getParent());
        for (AndroidViewComponent child : List.of(screen.disconnect, screen.connect, screen.Horizontal_Arrangement2, screen.rate, screen.subscribe)) {
            assertSame(view(screen.Horizontal_Arrangement1), view(child).getParent());
        }
        assertSame(view(screen.Vertical_Arrangement1), view(screen.Horizontal_Arrangement3).getParent());
        assertSame(view(screen.Vertical_Arrangement1), view(screen.speak).getParent());
        assertSame(view(screen.Horizontal_Arrangement3), view(screen.Label1).getParent());
        assertSame(view(screen.Horizontal_Arrangement3), view(screen.speech).getParent());
        // These four components have no view to place in the layout, so the test only checks that
        // they were created.
        assertTrue(screen.AdMob_Banner1 != null && screen.Bluetooth_Client1 != null && screen.Activity_Starter1 != null && screen.Speech_Recognizer1 != null);

        assertEquals("not connected", text(screen.status));
        assertEquals(Typeface.BOLD_ITALIC, ((TextView) view(screen.status)).getTypeface().getStyle());
        // Gravity can also hold vertical bits, so only the horizontal part is compared.
        assertEquals(Gravity.CENTER_HORIZONTAL, ((TextView) view(screen.status)).getGravity() & Gravity.HORIZONTAL_GRAVITY_MASK);
        assertEquals("You Said: ", text(screen.Label1));
        float scaledDensity = screen.getResources().getDisplayMetrics().scaledDensity;
        // getTextSize is in pixels. Dividing by scaledDensity gives back the font size, here 18.
        assertEquals(18, ((TextView) view(screen.Label1)).getTextSize() / scaledDensity, 0.01);
        assertEquals(20, ((TextView) view(screen.speech)).getTextSize() / scaledDensity, 0.01);
        assertEquals("", text(screen.speech));

        float density = screen.getResources().getDisplayMetrics().density;
        assertEquals(Math.round(70 * density), view(screen.speak).getWidth());
        assertEquals(Math.round(100 * density), view(screen.speak).getHeight());
        assertEquals(Math.round(50 * density), view(screen.Horizontal_Arrangement1).getHeight());
        // Percent sizes follow AndroidViewComponent.toPixels, which multiplies first and then
        // divides as integers. For a 720-pixel-wide screen, 16 percent is 16 * 720 / 100 = 115
        // pixels, with the remainder dropped just as it is in toPixels.
        assertEquals(16 * screen.getResources().getDisplayMetrics().widthPixels / 100, view(screen.Horizontal_Arrangement2).getLayoutParams().width);
        assertEquals(screen.getResources().getDisplayMetrics().heightPixels / 100, view(screen.Horizontal_Arrangement2).getLayoutParams().height);
        for (AndroidViewComponent button : List.of(screen.disconnect, screen.connect, screen.rate, screen.subscribe, screen.speak)) {
            // A plain color background has no intrinsic width and reports -1. A width above 0
            // shows that each button has an image background.
            assertTrue(view(button).getBackground().getIntrinsicWidth() > 0);
        }
        // connect and disconnect swap visibility when the link comes up or goes down. At start
        // only connect is shown.
        assertEquals(View.GONE, view(screen.disconnect).getVisibility());
        assertEquals(View.VISIBLE, view(screen.connect).getVisibility());

        assertEquals("", screen.global$Mnvar$Mnenvironment.get(symbol("g$speech")));
        // Only the start of the first line the banner logs at setup is checked.
        assertTrue(ShadowLog.getLogsForTag("ThunkableAdMobBanner").get(0).msg.startsWith("LoadAd ca-app-pub-"));
    }

    @Test
    public void connectsToThePickedOneOfTwoPairedDevices() {
        BluetoothDevice first = pair("00:11:22:33:44:55", "HC-05");
        BluetoothDevice second = pair("66:77:88:99:AA:BB", "HC-06");
        // The chooser's entries come from these bonded devices, one "address name" string per
        // device.
        shadowOf(BluetoothAdapter.getDefaultAdapter()).setBondedDevices(new HashSet<>(List.of(first, second)));
        bt screen = Robolectric.buildActivity(bt.class).setup().get();

        // The bonded devices are held in a set, so the chooser's order is not fixed. That is why
        // the test checks the entries with contains and not by position.
        List<String> entries = pick(screen, "66:77:88:99:AA:BB HC-06");
        assertEquals(2, entries.size());
        assertTrue(entries.contains("00:11:22:33:44:55 HC-05"));
        assertTrue(screen.Bluetooth_Client1.IsConnected());
        // The picker's Selection ends up as "true" and not as the picked entry.
        assertEquals("true", screen.connect.Selection());
        assertEquals("connected", text(screen.status));
        assertEquals(View.GONE, view(screen.connect).getVisibility());
        assertEquals(View.VISIBLE, view(screen.disconnect).getVisibility());

        // performClick fires even on a gone view. Tapping connect again sets status back to "not
        // connected" before any device is picked.
        view(screen.connect).performClick();
        assertEquals("not connected", text(screen.status));
    }

    @Test
    public void aDeviceThatRefusesLeavesTheScreenNotConnected() throws Exception {
        BluetoothDevice device = pair("00:11:22:33:44:55", "HC-05");
        shadowOf(BluetoothAdapter.getDefaultAdapter()).setBondedDevices(new HashSet<>(List.of(device)));
        // This socket is the one the client will get for the same device and UUID, so the
        // exception set here is what the client's connect call throws.
        BluetoothSocket refusing = socket(device);
        shadowOf(refusing).setConnectException(new IOException("refused"));
        refusing.close();
        bt screen = Robolectric.buildActivity(bt.class).setup().get();
        // Connect fails here, so the layout stays unconnected: connect shown and disconnect
        // hidden.
        pick(screen, "00:11:22:33:44:55 HC-05");
        assertFalse(screen.Bluetooth_Client1.IsConnected());
        assertEquals("not connected", text(screen.status));
        assertEquals(View.VISIBLE, view(screen.connect).getVisibility());
        assertEquals(View.GONE, view(screen.disconnect).getVisibility());
    }

    @Test
    public void disconnects() throws Exception {
        BluetoothDevice device = pair("00:11:22:33:44:55", "HC-05");
        bt screen = connectedScreen(device).get();
        view(screen.disconnect).performClick();
        // socket(device) returns the link the client had opened, which is closed after the tap.
        assertFalse(socket(device).isConnected());
        assertFalse(screen.Bluetooth_Client1.IsConnected());
        assertEquals(View.VISIBLE, view(screen.connect).getVisibility());
        assertEquals(View.GONE, view(screen.disconnect).getVisibility());
        assertEquals("not connected", text(screen.status));
    }

    @Test
    public void theLinkAndTheEventsEndWithTheScreen() throws Exception {
        BluetoothDevice device = pair("00:11:22:33:44:55", "HC-05");
        // Running the whole lifecycle reaches the client's onDestroy, which disconnects. After
        // that, a dispatched Click finds no handler and returns false.
        bt screen = connectedScreen(device).pause().stop().destroy().get();
        assertFalse(socket(device).isConnected());
        assertFalse(EventDispatcher.dispatchEvent(screen.speak, "Click"));
    }

    @Test
    public void sendsEachVoiceCommandToTheDevice() throws Exception {
        BluetoothDevice device = pair("00:11:22:33:44:55", "HC-05");
        bt screen = connectedScreen(device).get();
        // Each phrase is shown in speech, stored in g$speech and written to the socket with
        // nothing between phrases. After two phrases the sink therefore holds "forwardstop".
        say(screen, "forward");
        assertEquals("forward", text(screen.speech));
        say(screen, "stop");
        assertEquals("stop", text(screen.speech));
        assertEquals("stop", screen.global$Mnvar$Mnenvironment.get(symbol("g$speech")));
        InputStream sink = shadowOf(socket(device)).getOutputStreamSink();
        // available() counts the bytes written so far, so readNBytes reads all of them without
        // blocking.
        assertEquals("forwardstop", new String(sink.readNBytes(sink.available())));
    }

    @Test
    public void showsABluetoothErrorInStatus() {
        bt screen = Robolectric.buildActivity(bt.class).setup().get();
        // With no link, SendText fires BluetoothError with its "Not connected" message, and the
        // screen's error handler shows that message in status.
        say(screen, "forward");
        assertEquals("forward", text(screen.speech));
        assertEquals("Not connected to a Bluetooth device.", text(screen.status));
    }

    @Test
    public void ratesTheApp() {
        bt screen = Robolectric.buildActivity(bt.class).setup().get();
        view(screen.rate).performClick();
        // The rate click starts a view intent through Activity_Starter1, and Robolectric records
        // it in place of launching it.
        Intent started = shadowOf(screen).getNextStartedActivity();
        assertEquals(Intent.ACTION_VIEW, started.getAction());
        assertEquals("https://play.google.com/store/apps/details?id=com.example.arduino_voice_control", started.getDataString());
    }

    @Test
    public void subscribesAfterRatingWithTheChannelPage() {
        bt screen = Robolectric.buildActivity(bt.class).setup().get();
        view(screen.rate).performClick();
        // This takes rate's intent off the queue, so the next read returns the intent that
        // subscribe starts.
        shadowOf(screen).getNextStartedActivity();
        view(screen.subscribe).performClick();
        Intent started = shadowOf(screen).getNextStartedActivity();
        assertEquals(Intent.ACTION_VIEW, started.getAction());
        assertEquals("https://www.youtube.com/c/ExampleChannel", started.getDataString());
    }

    @Test
    public void reportsAFailingHandlerInAnAlertThatEndsTheScreen() {
        bt screen = Robolectric.buildActivity(bt.class).setup().get();
        // Binding a new procedure to speak$Click replaces the handler the click dispatches to, so
        // the tap runs code that throws.
        screen.addToFormEnvironment(symbol("speak$Click"), failing(new IllegalStateException("microphone busy")));
        view(screen.speak).performClick();
        assertAlert("Runtime Error", "microphone busy");
        // The neutral button ends the screen. Idling the main looper runs any queued work before
        // isFinishing is checked.
        ShadowAlertDialog.getLatestAlertDialog().getButton(AlertDialog.BUTTON_NEUTRAL).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        assertTrue(screen.isFinishing());

        // A YailRuntimeError gives the alert its own title, "Bad value". A handler that throws
        // makes dispatchEvent return false.
        screen.addToFormEnvironment(symbol("speak$Click"), failing(new YailRuntimeError("no text", "Bad value")));
        assertFalse(screen.dispatchEvent(screen.speak, "speak", "Click", new Object[0]));
        assertAlert("Bad value", "no text");
    }

    @Test
    public void showsAnErrorDuringSetupInTheSameAlert() {
        // callInitialize throws this error during setup. The finally block clears it so that later
        // RecordingBt screens set up normally.
        RecordingBt.setupError = new YailRuntimeError("no view", "Setup Error");
        try {
            Robolectric.buildActivity(RecordingBt.class).setup();
        } finally {
            RecordingBt.setupError = null;
        }
        assertAlert("Setup Error", "no view");
    }

    @Test
    public void buildsTheSameScreenLiveInTheRepl() {
        ActivityController<bt> controller = Robolectric.buildActivity(bt.class);
        // The runtime's current form and its REPL flag must both be set before setup. Then $define
        // builds each component at once and does not queue it, which leaves
        // components$Mnto$Mncreate empty. The flag is static, so it is reset even when setup
        // fails.
        runtime.$Stthis$Mnform$St = controller.get();
        runtime.$Stthis$Mnis$Mnthe$Mnrepl$St = Boolean.TRUE;
        try {
            controller.setup();
        } finally {
            runtime.$Stthis$Mnis$Mnthe$Mnrepl$St = Boolean.FALSE;
        }
        bt screen = controller.get();
        assertEquals(LList.Empty, screen.components$Mnto$Mncreate);
        assertScreen(screen);
        view(screen.rate).performClick();
        assertEquals(Intent.ACTION_VIEW, shadowOf(screen).getNextStartedActivity().getAction());
        // In the REPL, sendError writes the error to the RetValManager log tag.
        screen.sendError("companion lost");
        assertEquals("companion lost", ShadowLog.getLogsForTag("RetValManager").get(0).msg);
    }

    @Test
    public void symbolAppendJoinsNamesAndRefusesANonSymbol() throws Throwable {
        // The symbols' names are joined in order, so "connect", "$" and "AfterPicking" give
        // connect$AfterPicking. A String among them makes the symbol->string step fail with
        // WrongType.
        assertEquals(symbol("connect$AfterPicking"), bt.symbolAppend(new Object[] {symbol("connect"), symbol("$"), symbol("AfterPicking")}));
        WrongType wrong = assertThrows(WrongType.class, () -> bt.symbolAppend(new Object[] {symbol("connect"), "AfterPicking"}));
        assertTrue(wrong.getMessage().contains("symbol->string"));
    }

    @Test
    public void frameDispatchesBySelectorAndArity() throws Throwable {
        bt screen = Robolectric.buildActivity(bt.class).setup().get();
        // The thunk gives the initial value of g$speech, which is the empty string.
        assertEquals("", bt.speechGlobalThunk.apply0());
        // Both calls go to selector 3. A miss gives FALSE with one argument and gives the supplied
        // default with two.
        assertSame(screen.status, screen.lookup$Mnin$Mnform$Mnenvironment.apply1(symbol("status")));
        assertEquals(Boolean.FALSE, screen.lookup$Mnin$Mnform$Mnenvironment.apply1(symbol("nothing")));
        assertEquals("none", screen.lookup$Mnin$Mnform$Mnenvironment.apply2(symbol("nothing"), "none"));
        // The screen's BluetoothError handler writes the message into status.
        screen.Bluetooth_Client1$BluetoothError.apply2("Connect", "refused");
        assertEquals("refused", text(screen.status));
        // Each new descriptor goes to the front of the list. Its third element is the component's
        // name, here extra.
        screen.add$Mnto$Mncomponents.apply4(symbol("bt"), "type", symbol("extra"), Boolean.FALSE);
        assertEquals(symbol("extra"), ((LList) screen.components$Mnto$Mncreate.get(0)).get(2));
        // TRUE means a handler was found and ran.
        assertEquals(Boolean.TRUE, screen.dispatchEvent.apply4(screen.speak, "speak", "Click", new Object[0]));
        // speak$Click takes no arguments, so a one-argument call falls through to the frame's
        // default and throws WrongArguments.
        assertThrows(WrongArguments.class, () -> screen.speak$Click.apply1("extra"));
    }

    @Test
    public void defineBindsGlobalsThenFormThenComponentsThenPropertiesThenInitializes() {
        List<String> steps = Robolectric.buildActivity(RecordingBt.class).setup().get().steps;
        // lastComponent must be above 0, because indexOf returns -1 for a missing step and -1
        // would pass the "less than" check on its own.
        int lastComponent = steps.indexOf("create Speech_Recognizer1");
        // Globals are bound first, with g$speech ahead of the null value, and the title is set
        // next. Containers are created before their children. All creation ends before the first
        // property lookup, and the last lookup comes before initialization.
        assertTrue(steps.indexOf("global g$speech") < steps.indexOf("global *the-null-value*"));
        assertTrue(steps.indexOf("global *the-null-value*") < steps.indexOf("title"));
        assertTrue(steps.indexOf("title") < steps.indexOf("create Horizontal_Arrangement1"));
        assertTrue(steps.indexOf("create Horizontal_Arrangement1") < steps.indexOf("create disconnect"));
        assertTrue(steps.indexOf("create Vertical_Arrangement1") < steps.indexOf("create Horizontal_Arrangement3"));
        assertTrue(steps.indexOf("create Horizontal_Arrangement3") < steps.indexOf("create Label1"));
        assertTrue(lastComponent > 0 && lastComponent < steps.indexOf("lookup disconnect"));
        assertTrue(steps.indexOf("lookup AdMob_Banner1") < steps.indexOf("initialize"));
        // There is one callInitialize per component, and the screen has 16: the same 16 that
        // assertScreen checks.
        assertEquals(16, steps.stream().filter("initialize"::equals).count());
    }

    @Test
    public void dispatchEventNeedsTheNameBoundToTheComponent() {
        bt screen = Robolectric.buildActivity(bt.class).setup().get();
        // A one-element array acts as a counter that the anonymous handler can change.
        int[] calls = {0};
        screen.addToFormEnvironment(symbol("ghost$Tap"), new Procedure0() {
            @Override
            public Object apply0() {
                return ++calls[0];
            }
        });
        // Nothing is bound to the name ghost, so the first dispatch fails. The failure also
        // unregisters the name, so binding ghost to speak afterwards does not help until the name
        // is registered again.
        EventDispatcher.registerEventForDelegation(screen, "ghost", "Tap");
        assertFalse(EventDispatcher.dispatchEvent(screen.speak, "Tap"));
        screen.addToFormEnvironment(symbol("ghost"), screen.speak);
        assertFalse("an unbound name is unregistered", EventDispatcher.dispatchEvent(screen.speak, "Tap"));

        // After registering again, ghost is bound to speak. A dispatch from status returns false
        // and leaves the registration in place, and the dispatch from speak then runs the handler
        // once.
        EventDispatcher.registerEventForDelegation(screen, "ghost", "Tap");
        assertFalse(EventDispatcher.dispatchEvent(screen.status, "Tap"));
        assertTrue("another component keeps the name registered", EventDispatcher.dispatchEvent(screen.speak, "Tap"));
        assertEquals(1, calls[0]);
    }

    @Test
    public void lookupHandlerJoinsComponentAndEvent() {
        bt screen = Robolectric.buildActivity(bt.class).setup().get();
        // The component name and event name are joined with $ before the lookup. connect has no
        // Click handler, so that lookup gives FALSE.
        assertSame(screen.connect$AfterPicking, screen.lookupHandler("connect", "AfterPicking"));
        assertSame(screen.bt$Initialize, screen.lookupHandler("bt", "Initialize"));
        assertEquals(Boolean.FALSE, screen.lookupHandler("connect", "Click"));
    }

    /** bt, recording the steps of $define that its overrides see. */
    public static class RecordingBt extends bt {
        /**
         * The field is static so it can be set before Robolectric creates the instance.
         */
        static YailRuntimeError setupError;
        final List<String> steps = new ArrayList<>();

        @Override
        public void addToGlobalVarEnvironment(Symbol key, Object value) {
            steps.add("global " + key);
            super.addToGlobalVarEnvironment(key, value);
        }

        @Override
        public void Title(String title) {
            steps.add("title");
            super.Title(title);
        }

        @Override
        public void addToFormEnvironment(Symbol key, Object value) {
            // The form binds itself as well, and the value != this check leaves that binding out,
            // so only components are recorded as created.
            if (value instanceof Component && value != this) {
                steps.add("create " + key);
            }
            super.addToFormEnvironment(key, value);
        }

        @Override
        public Object lookupInFormEnvironment(Symbol key, Object defaultValue) {
            steps.add("lookup " + key);
            return super.lookupInFormEnvironment(key, defaultValue);
        }

        /**
         * This override records the step and may throw, and it does not call the superclass's
         * initialization.
         */
        @Override
        public void callInitialize(Object component) {
            steps.add("initialize");
            if (setupError != null) {
                throw setupError;
            }
        }
    }

    /**
     * Gives the symbol for the name, so symbols made here match the ones the screen binds and
     * looks up.
     */
    static SimpleSymbol symbol(String name) {
        return SimpleSymbol.valueOf(name);
    }

    static View view(AndroidViewComponent component) {
        return component.getView();
    }

    static String text(AndroidViewComponent label) {
        return ((TextView) label.getView()).getText().toString();
    }

    /**
     * This only gets and names the device. Callers bond it by passing it to setBondedDevices.
     */
    static BluetoothDevice pair(String address, String name) {
        BluetoothDevice device = BluetoothAdapter.getDefaultAdapter().getRemoteDevice(address);
        shadowOf(device).setName(name);
        return device;
    }

    static BluetoothSocket socket(BluetoothDevice device) throws IOException {
        return device.createRfcommSocketToServiceRecord(SERIAL_PORT);
    }

    /**
     * Bonds only this device, so the chooser shows a single entry. The controller is returned so
     * the caller can carry on through the lifecycle.
     */
    static ActivityController<bt> connectedScreen(BluetoothDevice device) {
        shadowOf(BluetoothAdapter.getDefaultAdapter()).setBondedDevices(new HashSet<>(List.of(device)));
        ActivityController<bt> controller = Robolectric.buildActivity(bt.class).setup();
        pick(controller.get(), device.getAddress() + " " + device.getName());
        assertEquals("connected", text(controller.get().status));
        return controller;
    }

    /** Taps connect and picks the entry from the chooser; gives the chooser's entries. */
    static List<String> pick(bt screen, String entry) {
        view(screen.connect).performClick();
        ShadowAlertDialog chooser = shadowOf(ShadowAlertDialog.getLatestAlertDialog());
        List<String> entries = new ArrayList<>();
        for (CharSequence item : chooser.getItems()) {
            entries.add(item.toString());
        }
        // If the entry is not listed, indexOf gives -1 and that is what gets clicked.
        chooser.clickOnItem(entries.indexOf(entry));
        return entries;
    }

    /** Taps speak and answers for the speech recognizer with the words. */
    static void say(bt screen, String words) {
        view(screen.speak).performClick();
        // The tap starts the recognizer for a result. Answering with RESULT_OK and the words as
        // EXTRA_RESULTS makes the screen's after-getting-text handler run with them.
        ShadowActivity.IntentForResult request = shadowOf(screen).getNextStartedActivityForResult();
        assertEquals(RecognizerIntent.ACTION_RECOGNIZE_SPEECH, request.intent.getAction());
        shadowOf(screen).receiveResult(request.intent, Activity.RESULT_OK,
                new Intent().putStringArrayListExtra(RecognizerIntent.EXTRA_RESULTS, new ArrayList<>(List.of(words))));
    }

    /**
     * Gives a zero-argument handler that throws the given error each time it is called.
     */
    static Procedure0 failing(RuntimeException error) {
        return new Procedure0() {
            @Override
            public Object apply0() {
                throw error;
            }
        };
    }

    static void assertAlert(String title, String message) {
        ShadowAlertDialog alert = shadowOf(ShadowAlertDialog.getLatestAlertDialog());
        assertEquals(title, alert.getTitle().toString());
        assertEquals(message, alert.getMessage().toString());
        // Each alert the screen shows, whatever its title, has the End Application button.
        assertEquals("End Application", ShadowAlertDialog.getLatestAlertDialog().getButton(AlertDialog.BUTTON_NEUTRAL).getText().toString());
    }
}
