/*
 * Builds one App Inventor screen that turns recognized speech into text sent over a Bluetooth
 * connection. It also has a device picker, a connect/disconnect pair, a status label, two buttons
 * that open outside pages through an activity starter, and an ad banner. run(CallContext) walks
 * the layout once and either applies each piece at once or records it on per-instance queues.
 * $define then drains those queues: it registers events, creates globals, forces deferred form
 * properties, and builds components in three passes. Later events enter through dispatchEvent,
 * which finds handlers in form$Mnenvironment; the handlers share the global g$speech and the
 * Visible flags of connect and disconnect.
 */
package com.sylalio.arduino_voice_control;

import com.google.appinventor.components.runtime.ActivityStarter;
import com.google.appinventor.components.runtime.BluetoothClient;
import com.google.appinventor.components.runtime.Button;
import com.google.appinventor.components.runtime.Component;
import com.google.appinventor.components.runtime.EventDispatcher;
import com.google.appinventor.components.runtime.Form;
import com.google.appinventor.components.runtime.HandlesEventDispatching;
import com.google.appinventor.components.runtime.HorizontalArrangement;
import com.google.appinventor.components.runtime.Label;
import com.google.appinventor.components.runtime.ListPicker;
import com.google.appinventor.components.runtime.SpeechRecognizer;
import com.google.appinventor.components.runtime.ThunkableAdMobBanner;
import com.google.appinventor.components.runtime.VerticalArrangement;
import com.google.appinventor.components.runtime.errors.YailRuntimeError;
import com.google.appinventor.components.runtime.util.RetValManager;
import com.google.appinventor.components.runtime.util.RuntimeErrorAlert;
import com.google.youngandroid.runtime;

import gnu.expr.Language;
import gnu.expr.ModuleBody;
import gnu.expr.ModuleInfo;
import gnu.expr.ModuleMethod;
import gnu.kawa.functions.Format;
import gnu.kawa.functions.GetNamedPart;
import gnu.kawa.reflect.Invoke;
import gnu.kawa.reflect.SlotGet;
import gnu.kawa.reflect.SlotSet;
import gnu.lists.Consumer;
import gnu.lists.FString;
import gnu.lists.LList;
import gnu.lists.Pair;
import gnu.lists.PairWithPosition;
import gnu.lists.VoidConsumer;
import gnu.mapping.CallContext;
import gnu.mapping.Environment;
import gnu.mapping.SimpleSymbol;
import gnu.mapping.Symbol;
import gnu.mapping.Values;
import gnu.mapping.WrongType;
import gnu.math.IntNum;

import kawa.lang.Promise;
import kawa.lib.lists;
import kawa.lib.misc;
import kawa.lib.kawa.mstrings;
import kawa.standard.Scheme;

/**
 * Serves both as the screen Form and as a Runnable module body. $define calls run() before it
 * reads any queue, and run() enters run(CallContext). So run(CallContext) must not depend on any
 * component object already existing: components are only constructed later in $define.
 */
public class bt extends Form implements Runnable {
    /**
     * Static handle to the current screen. run clears it to null, and $define sets it to this only
     * after run returns, so any code that reads it while run is still executing sees null.
     */
    public static bt bt;
    /**
     * These static thunk fields stay null until the constructor assigns them, and every new bt
     * instance reassigns all of them. run passes them to addToComponents, addToGlobalVars and
     * Promise, so an instance must be constructed before run is called, or null thunks get queued.
     */
    static ModuleMethod nullValueThunk = null;
    static ModuleMethod horizontalArrangement2Thunk = null;
    static ModuleMethod horizontalArrangement2ReplThunk = null;
    static ModuleMethod speakThunk = null;
    static ModuleMethod speakReplThunk = null;
    static ModuleMethod speechThunk = null;
    static ModuleMethod speechReplThunk = null;
    static ModuleMethod label1Thunk = null;
    static ModuleMethod label1ReplThunk = null;
    static ModuleMethod horizontalArrangement3Thunk = null;
    static ModuleMethod horizontalArrangement3ReplThunk = null;
    static ModuleMethod verticalArrangement1Thunk = null;
    static ModuleMethod verticalArrangement1ReplThunk = null;
    static ModuleMethod statusThunk = null;
    static ModuleMethod statusReplThunk = null;
    static ModuleMethod subscribeThunk = null;
    static ModuleMethod subscribeReplThunk = null;
    static ModuleMethod rateThunk = null;
    static ModuleMethod rateReplThunk = null;
    static ModuleMethod connectThunk = null;
    static ModuleMethod connectReplThunk = null;
    static ModuleMethod disconnectThunk = null;
    static ModuleMethod disconnectReplThunk = null;
    static ModuleMethod horizontalArrangement1Thunk = null;
    static ModuleMethod horizontalArrangement1ReplThunk = null;
    static ModuleMethod speechGlobalThunk = null;
    static ModuleMethod formPropertiesThunk = null;
    static ModuleMethod adMobBanner1Thunk = null;
    static ModuleMethod adMobBanner1ReplThunk = null;
    /**
     * Each symbol below is produced through readResolve, which yields the shared symbol for its
     * name. Environment keys built here therefore match symbols built elsewhere from the same
     * text, such as the one dispatchEvent makes from a component name with string->symbol.
     */
    static final SimpleSymbol lookupHandlerSymbol;
    static final SimpleSymbol dispatchEventSymbol;
    static final SimpleSymbol sendErrorSymbol;
    static final SimpleSymbol addToFormDoAfterCreationSymbol;
    static final SimpleSymbol addToGlobalVarsSymbol;
    static final SimpleSymbol addToComponentsSymbol;
    static final SimpleSymbol addToEventsSymbol;
    static final SimpleSymbol addToGlobalVarEnvironmentSymbol;
    static final SimpleSymbol isBoundInFormEnvironmentSymbol;
    static final SimpleSymbol lookupInFormEnvironmentSymbol;
    static final SimpleSymbol addToFormEnvironmentSymbol;
    static final SimpleSymbol androidLogFormSymbol;
    static final SimpleSymbol afterGettingTextEvent;
    static final SimpleSymbol speechRecognizer1AfterSymbol;
    static final SimpleSymbol textType;
    /**
     * Argument-type list for the single SendText argument: a one-element list holding the symbol
     * text, so callComponentMethod coerces the spoken result to text. The file name and position
     * given to PairWithPosition only tag the list with a source location; they do not change its
     * contents.
     */
    static final PairWithPosition sendTextArgs;
    static final SimpleSymbol sendTextMethod;
    static final SimpleSymbol resultSymbol;
    /**
     * Fully qualified class names kept as FString values. They go into component descriptors, and
     * $define hands them to Invoke.make to construct each component, so each must name a real
     * component class.
     */
    static final FString speechRecognizer1Type;
    static final FString speechRecognizer1ReplType;
    static final FString activityStarter1Type;
    static final FString activityStarter1ReplType;
    static final SimpleSymbol bluetoothErrorEvent;
    static final SimpleSymbol bluetoothClient1ErrorSymbol;
    static final SimpleSymbol messageSymbol;
    static final FString bluetoothClient1Type;
    static final FString bluetoothClient1ReplType;
    static final FString adMobBanner1Type;
    static final SimpleSymbol testModeProperty;
    static final SimpleSymbol adUnitIdProperty;
    static final FString adMobBanner1ReplType;
    static final SimpleSymbol speakClickSymbol;
    static final SimpleSymbol getTextMethod;
    static final SimpleSymbol speechRecognizer1Symbol;
    static final FString speakType;
    static final IntNum seventyValue;
    static final IntNum hundredValue;
    static final SimpleSymbol speakSymbol;
    static final FString speakReplType;
    static final FString speechType;
    static final IntNum twentyValue;
    static final SimpleSymbol speechSymbol;
    static final FString speechReplType;
    static final FString label1Type;
    static final IntNum eighteenValue;
    static final SimpleSymbol fontSizeProperty;
    static final SimpleSymbol label1Symbol;
    static final FString label1ReplType;
    static final FString horizontalArrangement3Type;
    static final SimpleSymbol horizontalArrangement3Symbol;
    static final FString horizontalArrangement3ReplType;
    static final FString verticalArrangement1Type;
    static final SimpleSymbol verticalArrangement1Symbol;
    static final FString verticalArrangement1ReplType;
    static final FString statusType;
    static final SimpleSymbol textAlignmentProperty;
    static final IntNum fiveValue;
    static final SimpleSymbol fontTypefaceProperty;
    static final SimpleSymbol fontItalicProperty;
    static final SimpleSymbol fontBoldProperty;
    static final FString statusReplType;
    static final SimpleSymbol subscribeClickSymbol;
    static final FString subscribeType;
    static final SimpleSymbol subscribeSymbol;
    static final FString subscribeReplType;
    static final SimpleSymbol rateClickSymbol;
    static final SimpleSymbol startActivityMethod;
    static final SimpleSymbol actionProperty;
    static final SimpleSymbol dataUriProperty;
    static final SimpleSymbol activityStarter1Symbol;
    static final FString rateType;
    static final SimpleSymbol rateSymbol;
    static final FString rateReplType;
    static final FString horizontalArrangement2Type;
    static final IntNum minus1016Value;
    static final IntNum minus1001Value;
    static final SimpleSymbol horizontalArrangement2Symbol;
    static final FString horizontalArrangement2ReplType;
    static final SimpleSymbol afterPickingEvent;
    static final SimpleSymbol connectAfterPickingSymbol;
    static final SimpleSymbol isConnectedProperty;
    /**
     * Same one-element type list as sendTextArgs, used when connect$AfterPicking passes the picked
     * Selection to Connect as text.
     */
    static final PairWithPosition connectArgs;
    static final SimpleSymbol connectMethod;
    static final SimpleSymbol selectionProperty;
    static final SimpleSymbol beforePickingEvent;
    static final SimpleSymbol connectBeforePickingSymbol;
    static final SimpleSymbol listType;
    static final SimpleSymbol addressesAndNamesProperty;
    static final SimpleSymbol elementsProperty;
    static final FString connectType;
    static final FString connectReplType;
    static final SimpleSymbol clickEvent;
    static final SimpleSymbol disconnectClickSymbol;
    static final SimpleSymbol textProperty;
    static final SimpleSymbol statusSymbol;
    static final SimpleSymbol connectSymbol;
    static final SimpleSymbol disconnectMethod;
    static final SimpleSymbol bluetoothClient1Symbol;
    static final FString disconnectType;
    static final SimpleSymbol visibleProperty;
    static final IntNum oneValue;
    static final SimpleSymbol shapeProperty;
    static final SimpleSymbol imageProperty;
    static final SimpleSymbol disconnectSymbol;
    static final FString disconnectReplType;
    static final FString horizontalArrangement1Type;
    static final IntNum minusTwoValue;
    static final SimpleSymbol widthProperty;
    static final IntNum fiftyValue;
    static final SimpleSymbol heightProperty;
    static final SimpleSymbol numberType;
    static final IntNum alignVerticalValue;
    static final SimpleSymbol alignVerticalProperty;
    static final SimpleSymbol horizontalArrangement1Symbol;
    static final FString horizontalArrangement1ReplType;
    static final SimpleSymbol initializeEvent;
    static final SimpleSymbol initializeHandlerSymbol;
    static final SimpleSymbol loadAdMethod;
    static final SimpleSymbol adMobBanner1Symbol;
    static final SimpleSymbol titleVisibleProperty;
    static final SimpleSymbol titleProperty;
    static final SimpleSymbol sizingProperty;
    static final SimpleSymbol showStatusBarProperty;
    static final SimpleSymbol screenOrientationProperty;
    static final SimpleSymbol keepScreenOnProperty;
    static final SimpleSymbol appNameProperty;
    static final SimpleSymbol booleanType;
    static final SimpleSymbol actionBarProperty;
    static final SimpleSymbol globalSpeechSymbol;
    static final SimpleSymbol nullValueSymbol;
    static final SimpleSymbol getMessageSymbol;
    static final SimpleSymbol formSymbol;
    /**
     * Debug flag. run sets it to FALSE on every pass, and nothing else in this class reads it.
     */
    public Boolean $Stdebug$Mnform$St;
    public ActivityStarter Activity_Starter1;
    public ThunkableAdMobBanner AdMob_Banner1;
    public BluetoothClient Bluetooth_Client1;
    public HorizontalArrangement Horizontal_Arrangement1;
    public HorizontalArrangement Horizontal_Arrangement2;
    public HorizontalArrangement Horizontal_Arrangement3;
    public Label Label1;
    public SpeechRecognizer Speech_Recognizer1;
    public VerticalArrangement Vertical_Arrangement1;
    /**
     * Queue of four-element component descriptors (container, type, name, init thunk).
     * addToComponents pushes each new descriptor on the front, so $define reverses the list to get
     * back the order in which run queued them.
     */
    public LList components$Mnto$Mncreate;
    public ListPicker connect;
    public Button disconnect;
    /**
     * Queue of (component . event) pairs pushed by addToEvents. Unlike the other queues, $define
     * walks this one without reversing it.
     */
    public LList events$Mnto$Mnregister;
    /**
     * Queue of Promise objects. $define forces them after the global variables exist and before
     * any component is built.
     */
    public LList form$Mndo$Mnafter$Mncreation;
    /**
     * Per-screen map from symbols to the form itself, to each component and to each handler
     * ModuleMethod. dispatchEvent only works when a component is bound under its own name and its
     * handler is bound under its full event name.
     */
    public Environment form$Mnenvironment;
    public Symbol form$Mnname$Mnsymbol;
    /**
     * Separate environment for global variables. Its name is the form name with "-global-vars"
     * appended, so it cannot share a name with form$Mnenvironment.
     */
    public Environment global$Mnvar$Mnenvironment;
    /**
     * Queue of (symbol thunk) pairs. $define applies each thunk with no arguments and stores the
     * result with addToGlobalVarEnvironment.
     */
    public LList global$Mnvars$Mnto$Mncreate;
    public Button rate;
    public Button speak;
    public Label speech;
    public Label status;
    public Button subscribe;
    /**
     * ModuleMethod wrappers built in the constructor so these methods can be called from Scheme
     * code. The handler wrappers are the values run binds in form$Mnenvironment, and dispatchEvent
     * later applies them to event arguments.
     */
    public final ModuleMethod android$Mnlog$Mnform;
    public final ModuleMethod add$Mnto$Mnform$Mnenvironment;
    public final ModuleMethod lookup$Mnin$Mnform$Mnenvironment;
    public final ModuleMethod is$Mnbound$Mnin$Mnform$Mnenvironment;
    public final ModuleMethod add$Mnto$Mnglobal$Mnvar$Mnenvironment;
    public final ModuleMethod add$Mnto$Mnevents;
    public final ModuleMethod add$Mnto$Mncomponents;
    public final ModuleMethod add$Mnto$Mnglobal$Mnvars;
    public final ModuleMethod add$Mnto$Mnform$Mndo$Mnafter$Mncreation;
    public final ModuleMethod send$Mnerror;
    public final ModuleMethod process$Mnexception;
    public final ModuleMethod dispatchEvent;
    public final ModuleMethod lookup$Mnhandler;
    public final ModuleMethod $define;
    public final ModuleMethod bt$Initialize;
    public final ModuleMethod disconnect$Click;
    public final ModuleMethod connect$BeforePicking;
    public final ModuleMethod connect$AfterPicking;
    public final ModuleMethod rate$Click;
    public final ModuleMethod subscribe$Click;
    public final ModuleMethod speak$Click;
    public final ModuleMethod Bluetooth_Client1$BluetoothError;
    public final ModuleMethod Speech_Recognizer1$AfterGettingText;

    static {
        // Any failure while building the constants goes through rethrow, which lets the static
        // initializer throw a checked Throwable without declaring it.
        try {
            lookupHandlerSymbol = (SimpleSymbol) new SimpleSymbol("lookup-handler").readResolve();
            dispatchEventSymbol = (SimpleSymbol) new SimpleSymbol("dispatchEvent").readResolve();
            sendErrorSymbol = (SimpleSymbol) new SimpleSymbol("send-error").readResolve();
            addToFormDoAfterCreationSymbol = (SimpleSymbol) new SimpleSymbol("add-to-form-do-after-creation").readResolve();
            addToGlobalVarsSymbol = (SimpleSymbol) new SimpleSymbol("add-to-global-vars").readResolve();
            addToComponentsSymbol = (SimpleSymbol) new SimpleSymbol("add-to-components").readResolve();
            addToEventsSymbol = (SimpleSymbol) new SimpleSymbol("add-to-events").readResolve();
            addToGlobalVarEnvironmentSymbol = (SimpleSymbol) new SimpleSymbol("add-to-global-var-environment").readResolve();
            isBoundInFormEnvironmentSymbol = (SimpleSymbol) new SimpleSymbol("is-bound-in-form-environment").readResolve();
            lookupInFormEnvironmentSymbol = (SimpleSymbol) new SimpleSymbol("lookup-in-form-environment").readResolve();
            addToFormEnvironmentSymbol = (SimpleSymbol) new SimpleSymbol("add-to-form-environment").readResolve();
            androidLogFormSymbol = (SimpleSymbol) new SimpleSymbol("android-log-form").readResolve();
            afterGettingTextEvent = (SimpleSymbol) new SimpleSymbol("AfterGettingText").readResolve();
            speechRecognizer1AfterSymbol = (SimpleSymbol) new SimpleSymbol("Speech_Recognizer1$AfterGettingText").readResolve();
            textType = (SimpleSymbol) new SimpleSymbol("text").readResolve();
            // As with sendTextArgs, the path and number only attach a source position; the list is
            // the single type text.
            sendTextArgs = PairWithPosition.make(textType, LList.Empty, "/tmp/1540270749996_0.4351227073608612-0/youngandroidproject/../src/com/example/arduino_voice_control/bt.yail", 835790);
            sendTextMethod = (SimpleSymbol) new SimpleSymbol("SendText").readResolve();
            resultSymbol = (SimpleSymbol) new SimpleSymbol("$result").readResolve();
            speechRecognizer1Type = new FString("com.google.appinventor.components.runtime.SpeechRecognizer");
            speechRecognizer1ReplType = new FString("com.google.appinventor.components.runtime.SpeechRecognizer");
            activityStarter1Type = new FString("com.google.appinventor.components.runtime.ActivityStarter");
            activityStarter1ReplType = new FString("com.google.appinventor.components.runtime.ActivityStarter");
            bluetoothErrorEvent = (SimpleSymbol) new SimpleSymbol("BluetoothError").readResolve();
            bluetoothClient1ErrorSymbol = (SimpleSymbol) new SimpleSymbol("Bluetooth_Client1$BluetoothError").readResolve();
            messageSymbol = (SimpleSymbol) new SimpleSymbol("$message").readResolve();
            bluetoothClient1Type = new FString("com.google.appinventor.components.runtime.BluetoothClient");
            bluetoothClient1ReplType = new FString("com.google.appinventor.components.runtime.BluetoothClient");
            adMobBanner1Type = new FString("com.google.appinventor.components.runtime.ThunkableAdMobBanner");
            testModeProperty = (SimpleSymbol) new SimpleSymbol("TestMode").readResolve();
            adUnitIdProperty = (SimpleSymbol) new SimpleSymbol("AdUnitID").readResolve();
            adMobBanner1ReplType = new FString("com.google.appinventor.components.runtime.ThunkableAdMobBanner");
            speakClickSymbol = (SimpleSymbol) new SimpleSymbol("speak$Click").readResolve();
            getTextMethod = (SimpleSymbol) new SimpleSymbol("GetText").readResolve();
            speechRecognizer1Symbol = (SimpleSymbol) new SimpleSymbol("Speech_Recognizer1").readResolve();
            speakType = new FString("com.google.appinventor.components.runtime.Button");
            // Numbers used as property values are kept as IntNum constants, and
            // setAndCoerceProperty$Ex coerces them with the number type before they reach a
            // component.
            seventyValue = IntNum.make(70);
            hundredValue = IntNum.make(100);
            speakSymbol = (SimpleSymbol) new SimpleSymbol("speak").readResolve();
            speakReplType = new FString("com.google.appinventor.components.runtime.Button");
            speechType = new FString("com.google.appinventor.components.runtime.Label");
            twentyValue = IntNum.make(20);
            speechSymbol = (SimpleSymbol) new SimpleSymbol("speech").readResolve();
            speechReplType = new FString("com.google.appinventor.components.runtime.Label");
            label1Type = new FString("com.google.appinventor.components.runtime.Label");
            eighteenValue = IntNum.make(18);
            fontSizeProperty = (SimpleSymbol) new SimpleSymbol("FontSize").readResolve();
            label1Symbol = (SimpleSymbol) new SimpleSymbol("Label1").readResolve();
            label1ReplType = new FString("com.google.appinventor.components.runtime.Label");
            horizontalArrangement3Type = new FString("com.google.appinventor.components.runtime.HorizontalArrangement");
            horizontalArrangement3Symbol = (SimpleSymbol) new SimpleSymbol("Horizontal_Arrangement3").readResolve();
            horizontalArrangement3ReplType = new FString("com.google.appinventor.components.runtime.HorizontalArrangement");
            verticalArrangement1Type = new FString("com.google.appinventor.components.runtime.VerticalArrangement");
            verticalArrangement1Symbol = (SimpleSymbol) new SimpleSymbol("Vertical_Arrangement1").readResolve();
            verticalArrangement1ReplType = new FString("com.google.appinventor.components.runtime.VerticalArrangement");
            statusType = new FString("com.google.appinventor.components.runtime.Label");
            textAlignmentProperty = (SimpleSymbol) new SimpleSymbol("TextAlignment").readResolve();
            fiveValue = IntNum.make(5);
            fontTypefaceProperty = (SimpleSymbol) new SimpleSymbol("FontTypeface").readResolve();
            fontItalicProperty = (SimpleSymbol) new SimpleSymbol("FontItalic").readResolve();
            fontBoldProperty = (SimpleSymbol) new SimpleSymbol("FontBold").readResolve();
            statusReplType = new FString("com.google.appinventor.components.runtime.Label");
            subscribeClickSymbol = (SimpleSymbol) new SimpleSymbol("subscribe$Click").readResolve();
            subscribeType = new FString("com.google.appinventor.components.runtime.Button");
            subscribeSymbol = (SimpleSymbol) new SimpleSymbol("subscribe").readResolve();
            subscribeReplType = new FString("com.google.appinventor.components.runtime.Button");
            rateClickSymbol = (SimpleSymbol) new SimpleSymbol("rate$Click").readResolve();
            startActivityMethod = (SimpleSymbol) new SimpleSymbol("StartActivity").readResolve();
            actionProperty = (SimpleSymbol) new SimpleSymbol("Action").readResolve();
            dataUriProperty = (SimpleSymbol) new SimpleSymbol("DataUri").readResolve();
            activityStarter1Symbol = (SimpleSymbol) new SimpleSymbol("Activity_Starter1").readResolve();
            rateType = new FString("com.google.appinventor.components.runtime.Button");
            rateSymbol = (SimpleSymbol) new SimpleSymbol("rate").readResolve();
            rateReplType = new FString("com.google.appinventor.components.runtime.Button");
            horizontalArrangement2Type = new FString("com.google.appinventor.components.runtime.HorizontalArrangement");
            minus1016Value = IntNum.make(-1016);
            minus1001Value = IntNum.make(-1001);
            horizontalArrangement2Symbol = (SimpleSymbol) new SimpleSymbol("Horizontal_Arrangement2").readResolve();
            horizontalArrangement2ReplType = new FString("com.google.appinventor.components.runtime.HorizontalArrangement");
            afterPickingEvent = (SimpleSymbol) new SimpleSymbol("AfterPicking").readResolve();
            connectAfterPickingSymbol = (SimpleSymbol) new SimpleSymbol("connect$AfterPicking").readResolve();
            isConnectedProperty = (SimpleSymbol) new SimpleSymbol("IsConnected").readResolve();
            connectArgs = PairWithPosition.make(textType, LList.Empty, "/tmp/1540270749996_0.4351227073608612-0/youngandroidproject/../src/com/example/arduino_voice_control/bt.yail", 266399);
            connectMethod = (SimpleSymbol) new SimpleSymbol("Connect").readResolve();
            selectionProperty = (SimpleSymbol) new SimpleSymbol("Selection").readResolve();
            beforePickingEvent = (SimpleSymbol) new SimpleSymbol("BeforePicking").readResolve();
            connectBeforePickingSymbol = (SimpleSymbol) new SimpleSymbol("connect$BeforePicking").readResolve();
            listType = (SimpleSymbol) new SimpleSymbol("list").readResolve();
            addressesAndNamesProperty = (SimpleSymbol) new SimpleSymbol("AddressesAndNames").readResolve();
            elementsProperty = (SimpleSymbol) new SimpleSymbol("Elements").readResolve();
            connectType = new FString("com.google.appinventor.components.runtime.ListPicker");
            connectReplType = new FString("com.google.appinventor.components.runtime.ListPicker");
            clickEvent = (SimpleSymbol) new SimpleSymbol("Click").readResolve();
            disconnectClickSymbol = (SimpleSymbol) new SimpleSymbol("disconnect$Click").readResolve();
            textProperty = (SimpleSymbol) new SimpleSymbol("Text").readResolve();
            statusSymbol = (SimpleSymbol) new SimpleSymbol("status").readResolve();
            connectSymbol = (SimpleSymbol) new SimpleSymbol("connect").readResolve();
            disconnectMethod = (SimpleSymbol) new SimpleSymbol("Disconnect").readResolve();
            bluetoothClient1Symbol = (SimpleSymbol) new SimpleSymbol("Bluetooth_Client1").readResolve();
            disconnectType = new FString("com.google.appinventor.components.runtime.Button");
            visibleProperty = (SimpleSymbol) new SimpleSymbol("Visible").readResolve();
            oneValue = IntNum.make(1);
            shapeProperty = (SimpleSymbol) new SimpleSymbol("Shape").readResolve();
            imageProperty = (SimpleSymbol) new SimpleSymbol("Image").readResolve();
            disconnectSymbol = (SimpleSymbol) new SimpleSymbol("disconnect").readResolve();
            disconnectReplType = new FString("com.google.appinventor.components.runtime.Button");
            horizontalArrangement1Type = new FString("com.google.appinventor.components.runtime.HorizontalArrangement");
            minusTwoValue = IntNum.make(-2);
            widthProperty = (SimpleSymbol) new SimpleSymbol("Width").readResolve();
            fiftyValue = IntNum.make(50);
            heightProperty = (SimpleSymbol) new SimpleSymbol("Height").readResolve();
            numberType = (SimpleSymbol) new SimpleSymbol("number").readResolve();
            alignVerticalValue = IntNum.make(2);
            alignVerticalProperty = (SimpleSymbol) new SimpleSymbol("AlignVertical").readResolve();
            horizontalArrangement1Symbol = (SimpleSymbol) new SimpleSymbol("Horizontal_Arrangement1").readResolve();
            horizontalArrangement1ReplType = new FString("com.google.appinventor.components.runtime.HorizontalArrangement");
            initializeEvent = (SimpleSymbol) new SimpleSymbol("Initialize").readResolve();
            initializeHandlerSymbol = (SimpleSymbol) new SimpleSymbol("bt$Initialize").readResolve();
            loadAdMethod = (SimpleSymbol) new SimpleSymbol("LoadAd").readResolve();
            adMobBanner1Symbol = (SimpleSymbol) new SimpleSymbol("AdMob_Banner1").readResolve();
            titleVisibleProperty = (SimpleSymbol) new SimpleSymbol("TitleVisible").readResolve();
            titleProperty = (SimpleSymbol) new SimpleSymbol("Title").readResolve();
            sizingProperty = (SimpleSymbol) new SimpleSymbol("Sizing").readResolve();
            showStatusBarProperty = (SimpleSymbol) new SimpleSymbol("ShowStatusBar").readResolve();
            screenOrientationProperty = (SimpleSymbol) new SimpleSymbol("ScreenOrientation").readResolve();
            keepScreenOnProperty = (SimpleSymbol) new SimpleSymbol("KeepScreenOn").readResolve();
            appNameProperty = (SimpleSymbol) new SimpleSymbol("AppName").readResolve();
            booleanType = (SimpleSymbol) new SimpleSymbol("boolean").readResolve();
            actionBarProperty = (SimpleSymbol) new SimpleSymbol("ActionBar").readResolve();
            globalSpeechSymbol = (SimpleSymbol) new SimpleSymbol("g$speech").readResolve();
            nullValueSymbol = (SimpleSymbol) new SimpleSymbol("*the-null-value*").readResolve();
            getMessageSymbol = (SimpleSymbol) new SimpleSymbol("getMessage").readResolve();
            formSymbol = (SimpleSymbol) new SimpleSymbol("bt").readResolve();
        } catch (Throwable th) {
            throw rethrow(th);
        }
    }

    /**
     * Records the screen layout in a fixed order. The Consumer taken from the context receives the
     * values written with Values.writeValues, which happens only on the REPL-flag branches. The
     * other branches only append to the queues that $define reads later.
     */
    public final void run(CallContext $ctx) throws Throwable {
        Consumer $result = $ctx.consumer;
        // Runs the runtime module body before any runtime field, such as the REPL flag, is read
        // below.
        runtime.$instance.run();
        $Stdebug$Mnform$St = Boolean.FALSE;
        // Both environments are named from formSymbol, so their names are "bt" and
        // "bt-global-vars".
        form$Mnenvironment = Environment.make(misc.symbol$To$String(formSymbol).toString());
        global$Mnvar$Mnenvironment = Environment.make(mstrings.stringAppend(misc.symbol$To$String(formSymbol), "-global-vars").toString());
        // Stays null until $define assigns this after run has finished.
        bt = null;
        form$Mnname$Mnsymbol = formSymbol;
        // The four queues are reset to empty here, so a second call to run rebuilds them instead
        // of appending duplicate entries.
        events$Mnto$Mnregister = LList.Empty;
        components$Mnto$Mncreate = LList.Empty;
        global$Mnvars$Mnto$Mncreate = LList.Empty;
        form$Mndo$Mnafter$Mncreation = LList.Empty;
        runtime.$instance.run();
        // In the REPL everything is applied at once; otherwise it is queued for $define.
        if (runtime.$Stthis$Mnis$Mnthe$Mnrepl$St != Boolean.FALSE) {
            // The REPL branch binds g$speech to the empty string at once, and its result is
            // written to the consumer.
            Values.writeValues(runtime.addGlobalVarToCurrentFormEnvironment(globalSpeechSymbol, ""), $result);
        } else {
            // On this path the thunk is applied later by $define, and its result becomes the
            // starting value of g$speech.
            addToGlobalVars(globalSpeechSymbol, speechGlobalThunk);
        }
        if (runtime.$Stthis$Mnis$Mnthe$Mnrepl$St != Boolean.FALSE) {
            // These eight property calls must stay identical to formPropertiesInit, which applies
            // the same values on the queued path.
            runtime.setAndCoerceProperty$Ex(formSymbol, actionBarProperty, Boolean.TRUE, booleanType);
            runtime.setAndCoerceProperty$Ex(formSymbol, appNameProperty, "arduino_voice_control", textType);
            runtime.setAndCoerceProperty$Ex(formSymbol, keepScreenOnProperty, Boolean.TRUE, booleanType);
            runtime.setAndCoerceProperty$Ex(formSymbol, screenOrientationProperty, "portrait", textType);
            runtime.setAndCoerceProperty$Ex(formSymbol, showStatusBarProperty, Boolean.FALSE, booleanType);
            runtime.setAndCoerceProperty$Ex(formSymbol, sizingProperty, "Responsive", textType);
            runtime.setAndCoerceProperty$Ex(formSymbol, titleProperty, "bt", textType);
            Values.writeValues(runtime.setAndCoerceProperty$Ex(formSymbol, titleVisibleProperty, Boolean.FALSE, booleanType), $result);
        } else {
            // The eight form properties are wrapped in a Promise, so none of them is set until
            // $define forces it. That happens after global variables are created and before any
            // component is created.
            addToFormDoAfterCreation(new Promise(formPropertiesThunk));
        }
        if (runtime.$Stthis$Mnis$Mnthe$Mnrepl$St != Boolean.FALSE) {
            // Handlers are bound under symbols such as bt$Initialize. lookupHandler only finds a
            // handler when the name it builds from the component and event names equals that key.
            runtime.addToCurrentFormEnvironment(initializeHandlerSymbol, bt$Initialize);
        } else {
            addToFormEnvironment(initializeHandlerSymbol, bt$Initialize);
        }
        if (runtime.$Stthis$Mnis$Mnthe$Mnrepl$St != Boolean.FALSE) {
            // The REPL branch registers the event directly for the form held in
            // runtime.$Stthis$Mnform$St, not for this instance.
            EventDispatcher.registerEventForDelegation((HandlesEventDispatching) runtime.$Stthis$Mnform$St, "bt",
                    "Initialize");
        } else {
            // Queues the pair (bt . Initialize); $define registers it with EventDispatcher once
            // run returns.
            addToEvents(formSymbol, initializeEvent);
        }
        // Each component field is cleared before its descriptor is queued. $define later fills the
        // field through SlotSet using the component name, so every Java field name must equal its
        // symbol text.
        Horizontal_Arrangement1 = null;
        if (runtime.$Stthis$Mnis$Mnthe$Mnrepl$St != Boolean.FALSE) {
            // Horizontal_Arrangement1 sits directly on the form and holds disconnect, connect,
            // Horizontal_Arrangement2, rate and subscribe. It must be queued before them, because
            // $define creates components in queue order and looks up each container in
            // form$Mnenvironment.
            Values.writeValues(runtime.addComponentWithinRepl(formSymbol, horizontalArrangement1ReplType, horizontalArrangement1Symbol, horizontalArrangement1ReplThunk), $result);
        } else {
            addToComponents(formSymbol, horizontalArrangement1Type, horizontalArrangement1Symbol, horizontalArrangement1Thunk);
        }
        disconnect = null;
        if (runtime.$Stthis$Mnis$Mnthe$Mnrepl$St != Boolean.FALSE) {
            Values.writeValues(runtime.addComponentWithinRepl(horizontalArrangement1Symbol, disconnectReplType, disconnectSymbol, disconnectReplThunk), $result);
        } else {
            // disconnectInit and disconnectReplInit both set Visible to false.
            // connect$AfterPicking and disconnect$Click later swap the Visible flags of connect
            // and disconnect.
            addToComponents(horizontalArrangement1Symbol, disconnectType, disconnectSymbol, disconnectThunk);
        }
        if (runtime.$Stthis$Mnis$Mnthe$Mnrepl$St != Boolean.FALSE) {
            runtime.addToCurrentFormEnvironment(disconnectClickSymbol, disconnect$Click);
        } else {
            addToFormEnvironment(disconnectClickSymbol, disconnect$Click);
        }
        if (runtime.$Stthis$Mnis$Mnthe$Mnrepl$St != Boolean.FALSE) {
            EventDispatcher.registerEventForDelegation((HandlesEventDispatching) runtime.$Stthis$Mnform$St,
                    "disconnect", "Click");
        } else {
            // A component needs three entries: its descriptor, its handler binding and its event
            // pair. If one is left out, the event either never reaches dispatchEvent or finds no
            // handler.
            addToEvents(disconnectSymbol, clickEvent);
        }
        connect = null;
        if (runtime.$Stthis$Mnis$Mnthe$Mnrepl$St != Boolean.FALSE) {
            Values.writeValues(runtime.addComponentWithinRepl(horizontalArrangement1Symbol, connectReplType, connectSymbol, connectReplThunk), $result);
        } else {
            // connect is a ListPicker with two handlers: BeforePicking fills its choices and
            // AfterPicking connects to the chosen entry.
            addToComponents(horizontalArrangement1Symbol, connectType, connectSymbol, connectThunk);
        }
        if (runtime.$Stthis$Mnis$Mnthe$Mnrepl$St != Boolean.FALSE) {
            runtime.addToCurrentFormEnvironment(connectBeforePickingSymbol, connect$BeforePicking);
        } else {
            addToFormEnvironment(connectBeforePickingSymbol, connect$BeforePicking);
        }
        if (runtime.$Stthis$Mnis$Mnthe$Mnrepl$St != Boolean.FALSE) {
            EventDispatcher.registerEventForDelegation((HandlesEventDispatching) runtime.$Stthis$Mnform$St, "connect",
                    "BeforePicking");
        } else {
            // BeforePicking and AfterPicking are queued as two separate pairs on the same
            // component name.
            addToEvents(connectSymbol, beforePickingEvent);
        }
        if (runtime.$Stthis$Mnis$Mnthe$Mnrepl$St != Boolean.FALSE) {
            runtime.addToCurrentFormEnvironment(connectAfterPickingSymbol, connect$AfterPicking);
        } else {
            addToFormEnvironment(connectAfterPickingSymbol, connect$AfterPicking);
        }
        if (runtime.$Stthis$Mnis$Mnthe$Mnrepl$St != Boolean.FALSE) {
            EventDispatcher.registerEventForDelegation((HandlesEventDispatching) runtime.$Stthis$Mnform$St, "connect",
                    "AfterPicking");
        } else {
            addToEvents(connectSymbol, afterPickingEvent);
        }
        Horizontal_Arrangement2 = null;
        if (runtime.$Stthis$Mnis$Mnthe$Mnrepl$St != Boolean.FALSE) {
            Values.writeValues(runtime.addComponentWithinRepl(horizontalArrangement1Symbol, horizontalArrangement2ReplType, horizontalArrangement2Symbol, horizontalArrangement2ReplThunk), $result);
        } else {
            addToComponents(horizontalArrangement1Symbol, horizontalArrangement2Type, horizontalArrangement2Symbol, horizontalArrangement2Thunk);
        }
        // rate and subscribe both drive the single Activity_Starter1, and each click rewrites its
        // DataUri and Action.
        rate = null;
        if (runtime.$Stthis$Mnis$Mnthe$Mnrepl$St != Boolean.FALSE) {
            Values.writeValues(runtime.addComponentWithinRepl(horizontalArrangement1Symbol, rateReplType, rateSymbol, rateReplThunk), $result);
        } else {
            addToComponents(horizontalArrangement1Symbol, rateType, rateSymbol, rateThunk);
        }
        if (runtime.$Stthis$Mnis$Mnthe$Mnrepl$St != Boolean.FALSE) {
            runtime.addToCurrentFormEnvironment(rateClickSymbol, rate$Click);
        } else {
            addToFormEnvironment(rateClickSymbol, rate$Click);
        }
        if (runtime.$Stthis$Mnis$Mnthe$Mnrepl$St != Boolean.FALSE) {
            EventDispatcher.registerEventForDelegation((HandlesEventDispatching) runtime.$Stthis$Mnform$St, "rate",
                    "Click");
        } else {
            addToEvents(rateSymbol, clickEvent);
        }
        subscribe = null;
        if (runtime.$Stthis$Mnis$Mnthe$Mnrepl$St != Boolean.FALSE) {
            Values.writeValues(runtime.addComponentWithinRepl(horizontalArrangement1Symbol, subscribeReplType, subscribeSymbol, subscribeReplThunk), $result);
        } else {
            addToComponents(horizontalArrangement1Symbol, subscribeType, subscribeSymbol, subscribeThunk);
        }
        if (runtime.$Stthis$Mnis$Mnthe$Mnrepl$St != Boolean.FALSE) {
            runtime.addToCurrentFormEnvironment(subscribeClickSymbol, subscribe$Click);
        } else {
            addToFormEnvironment(subscribeClickSymbol, subscribe$Click);
        }
        if (runtime.$Stthis$Mnis$Mnthe$Mnrepl$St != Boolean.FALSE) {
            EventDispatcher.registerEventForDelegation((HandlesEventDispatching) runtime.$Stthis$Mnform$St, "subscribe",
                    "Click");
        } else {
            addToEvents(subscribeSymbol, clickEvent);
        }
        status = null;
        if (runtime.$Stthis$Mnis$Mnthe$Mnrepl$St != Boolean.FALSE) {
            // status is a form-level label written by the connect, disconnect and Bluetooth error
            // handlers.
            Values.writeValues(runtime.addComponentWithinRepl(formSymbol, statusReplType, statusSymbol, statusReplThunk), $result);
        } else {
            addToComponents(formSymbol, statusType, statusSymbol, statusThunk);
        }
        Vertical_Arrangement1 = null;
        if (runtime.$Stthis$Mnis$Mnthe$Mnrepl$St != Boolean.FALSE) {
            // Vertical_Arrangement1 holds Horizontal_Arrangement3 and speak, and
            // Horizontal_Arrangement3 holds Label1 and speech. The queue order therefore places
            // each parent before its children at every level.
            Values.writeValues(runtime.addComponentWithinRepl(formSymbol, verticalArrangement1ReplType, verticalArrangement1Symbol, verticalArrangement1ReplThunk), $result);
        } else {
            addToComponents(formSymbol, verticalArrangement1Type, verticalArrangement1Symbol, verticalArrangement1Thunk);
        }
        Horizontal_Arrangement3 = null;
        if (runtime.$Stthis$Mnis$Mnthe$Mnrepl$St != Boolean.FALSE) {
            Values.writeValues(runtime.addComponentWithinRepl(verticalArrangement1Symbol, horizontalArrangement3ReplType, horizontalArrangement3Symbol, horizontalArrangement3ReplThunk), $result);
        } else {
            addToComponents(verticalArrangement1Symbol, horizontalArrangement3Type, horizontalArrangement3Symbol, horizontalArrangement3Thunk);
        }
        Label1 = null;
        if (runtime.$Stthis$Mnis$Mnthe$Mnrepl$St != Boolean.FALSE) {
            Values.writeValues(runtime.addComponentWithinRepl(horizontalArrangement3Symbol, label1ReplType, label1Symbol, label1ReplThunk), $result);
        } else {
            addToComponents(horizontalArrangement3Symbol, label1Type, label1Symbol, label1Thunk);
        }
        speech = null;
        if (runtime.$Stthis$Mnis$Mnthe$Mnrepl$St != Boolean.FALSE) {
            Values.writeValues(runtime.addComponentWithinRepl(horizontalArrangement3Symbol, speechReplType, speechSymbol, speechReplThunk), $result);
        } else {
            addToComponents(horizontalArrangement3Symbol, speechType, speechSymbol, speechThunk);
        }
        speak = null;
        if (runtime.$Stthis$Mnis$Mnthe$Mnrepl$St != Boolean.FALSE) {
            Values.writeValues(runtime.addComponentWithinRepl(verticalArrangement1Symbol, speakReplType, speakSymbol, speakReplThunk), $result);
        } else {
            // speak is placed after Horizontal_Arrangement3 in the same container, so it follows
            // the caption and result labels in the layout order.
            addToComponents(verticalArrangement1Symbol, speakType, speakSymbol, speakThunk);
        }
        if (runtime.$Stthis$Mnis$Mnthe$Mnrepl$St != Boolean.FALSE) {
            runtime.addToCurrentFormEnvironment(speakClickSymbol, speak$Click);
        } else {
            addToFormEnvironment(speakClickSymbol, speak$Click);
        }
        if (runtime.$Stthis$Mnis$Mnthe$Mnrepl$St != Boolean.FALSE) {
            EventDispatcher.registerEventForDelegation((HandlesEventDispatching) runtime.$Stthis$Mnform$St, "speak",
                    "Click");
        } else {
            addToEvents(speakSymbol, clickEvent);
        }
        AdMob_Banner1 = null;
        if (runtime.$Stthis$Mnis$Mnthe$Mnrepl$St != Boolean.FALSE) {
            // The banner is a form-level component. bt$Initialize calls LoadAd on it by name.
            Values.writeValues(runtime.addComponentWithinRepl(formSymbol, adMobBanner1ReplType, adMobBanner1Symbol, adMobBanner1ReplThunk), $result);
        } else {
            addToComponents(formSymbol, adMobBanner1Type, adMobBanner1Symbol, adMobBanner1Thunk);
        }
        Bluetooth_Client1 = null;
        if (runtime.$Stthis$Mnis$Mnthe$Mnrepl$St != Boolean.FALSE) {
            // Boolean.FALSE in the init-thunk slot means there is no property setup. $define's
            // second pass skips FALSE entries, so Bluetooth_Client1, Activity_Starter1 and
            // Speech_Recognizer1 keep their default properties.
            Values.writeValues(runtime.addComponentWithinRepl(formSymbol, bluetoothClient1ReplType, bluetoothClient1Symbol, Boolean.FALSE), $result);
        } else {
            addToComponents(formSymbol, bluetoothClient1Type, bluetoothClient1Symbol, Boolean.FALSE);
        }
        if (runtime.$Stthis$Mnis$Mnthe$Mnrepl$St != Boolean.FALSE) {
            runtime.addToCurrentFormEnvironment(bluetoothClient1ErrorSymbol, Bluetooth_Client1$BluetoothError);
        } else {
            addToFormEnvironment(bluetoothClient1ErrorSymbol, Bluetooth_Client1$BluetoothError);
        }
        if (runtime.$Stthis$Mnis$Mnthe$Mnrepl$St != Boolean.FALSE) {
            EventDispatcher.registerEventForDelegation((HandlesEventDispatching) runtime.$Stthis$Mnform$St,
                    "Bluetooth_Client1", "BluetoothError");
        } else {
            addToEvents(bluetoothClient1Symbol, bluetoothErrorEvent);
        }
        Activity_Starter1 = null;
        if (runtime.$Stthis$Mnis$Mnthe$Mnrepl$St != Boolean.FALSE) {
            Values.writeValues(runtime.addComponentWithinRepl(formSymbol, activityStarter1ReplType, activityStarter1Symbol, Boolean.FALSE), $result);
        } else {
            addToComponents(formSymbol, activityStarter1Type, activityStarter1Symbol, Boolean.FALSE);
        }
        Speech_Recognizer1 = null;
        if (runtime.$Stthis$Mnis$Mnthe$Mnrepl$St != Boolean.FALSE) {
            Values.writeValues(runtime.addComponentWithinRepl(formSymbol, speechRecognizer1ReplType, speechRecognizer1Symbol, Boolean.FALSE), $result);
        } else {
            addToComponents(formSymbol, speechRecognizer1Type, speechRecognizer1Symbol, Boolean.FALSE);
        }
        if (runtime.$Stthis$Mnis$Mnthe$Mnrepl$St != Boolean.FALSE) {
            runtime.addToCurrentFormEnvironment(speechRecognizer1AfterSymbol, Speech_Recognizer1$AfterGettingText);
        } else {
            // The recognizer's AfterGettingText handler is the only route by which spoken text
            // reaches the speech label and SendText.
            addToFormEnvironment(speechRecognizer1AfterSymbol, Speech_Recognizer1$AfterGettingText);
        }
        if (runtime.$Stthis$Mnis$Mnthe$Mnrepl$St != Boolean.FALSE) {
            EventDispatcher.registerEventForDelegation((HandlesEventDispatching) runtime.$Stthis$Mnform$St,
                    "Speech_Recognizer1", "AfterGettingText");
        } else {
            addToEvents(speechRecognizer1Symbol, afterGettingTextEvent);
        }
        // Called last, after every component, handler and event has been either applied or queued.
        runtime.initRuntime();
    }

    /**
     * Starting value of g$speech on the queued path. It matches the empty string the REPL branch
     * stores directly.
     */
    static String speechGlobalInit() {
        return "";
    }

    /**
     * Applies the same eight form properties in the same order as the REPL branch of run. Only the
     * last call's result is returned, and $define does not use the value it gets when it forces
     * the promise.
     */
    static Object formPropertiesInit() throws Throwable {
        runtime.setAndCoerceProperty$Ex(formSymbol, actionBarProperty, Boolean.TRUE, booleanType);
        runtime.setAndCoerceProperty$Ex(formSymbol, appNameProperty, "arduino_voice_control", textType);
        runtime.setAndCoerceProperty$Ex(formSymbol, keepScreenOnProperty, Boolean.TRUE, booleanType);
        runtime.setAndCoerceProperty$Ex(formSymbol, screenOrientationProperty, "portrait", textType);
        runtime.setAndCoerceProperty$Ex(formSymbol, showStatusBarProperty, Boolean.FALSE, booleanType);
        runtime.setAndCoerceProperty$Ex(formSymbol, sizingProperty, "Responsive", textType);
        runtime.setAndCoerceProperty$Ex(formSymbol, titleProperty, "bt", textType);
        return runtime.setAndCoerceProperty$Ex(formSymbol, titleVisibleProperty, Boolean.FALSE, booleanType);
    }

    /**
     * Screen Initialize handler: it loads an ad into AdMob_Banner1 with empty argument and type
     * lists. Like every handler here, it calls runtime.setThisForm before it touches any
     * component.
     */
    public Object bt$Initialize() throws Throwable {
        runtime.setThisForm();
        return runtime.callComponentMethod(adMobBanner1Symbol, loadAdMethod, LList.Empty, LList.Empty);
    }

    /**
     * Every component has an Init and a ReplInit method with identical bodies. run picks the Repl
     * thunk when the REPL flag is set and the other thunk when it queues, so a property change
     * must be made in both, or the two start-up paths will differ.
     */
    static Object horizontalArrangement1Init() throws Throwable {
        // Numeric values go through unchanged and are coerced with the number type; the order of
        // the three settings has no dependency between them.
        runtime.setAndCoerceProperty$Ex(horizontalArrangement1Symbol, alignVerticalProperty, alignVerticalValue, numberType);
        runtime.setAndCoerceProperty$Ex(horizontalArrangement1Symbol, heightProperty, fiftyValue, numberType);
        return runtime.setAndCoerceProperty$Ex(horizontalArrangement1Symbol, widthProperty, minusTwoValue, numberType);
    }

    static Object horizontalArrangement1ReplInit() throws Throwable {
        runtime.setAndCoerceProperty$Ex(horizontalArrangement1Symbol, alignVerticalProperty, alignVerticalValue, numberType);
        runtime.setAndCoerceProperty$Ex(horizontalArrangement1Symbol, heightProperty, fiftyValue, numberType);
        return runtime.setAndCoerceProperty$Ex(horizontalArrangement1Symbol, widthProperty, minusTwoValue, numberType);
    }

    /**
     * disconnect gets Visible false as its last setting. Before any connection, only connect,
     * which sets no Visible property, is shown.
     */
    static Object disconnectInit() throws Throwable {
        runtime.setAndCoerceProperty$Ex(disconnectSymbol, heightProperty, minusTwoValue, numberType);
        runtime.setAndCoerceProperty$Ex(disconnectSymbol, widthProperty, fiftyValue, numberType);
        runtime.setAndCoerceProperty$Ex(disconnectSymbol, imageProperty, "bluetoothcheck.png", textType);
        runtime.setAndCoerceProperty$Ex(disconnectSymbol, shapeProperty, oneValue, numberType);
        return runtime.setAndCoerceProperty$Ex(disconnectSymbol, visibleProperty, Boolean.FALSE, booleanType);
    }

    static Object disconnectReplInit() throws Throwable {
        runtime.setAndCoerceProperty$Ex(disconnectSymbol, heightProperty, minusTwoValue, numberType);
        runtime.setAndCoerceProperty$Ex(disconnectSymbol, widthProperty, fiftyValue, numberType);
        runtime.setAndCoerceProperty$Ex(disconnectSymbol, imageProperty, "bluetoothcheck.png", textType);
        runtime.setAndCoerceProperty$Ex(disconnectSymbol, shapeProperty, oneValue, numberType);
        return runtime.setAndCoerceProperty$Ex(disconnectSymbol, visibleProperty, Boolean.FALSE, booleanType);
    }

    /**
     * connect sets no Visible property, so it keeps its default and is the one of the pair that
     * shows at start.
     */
    static Object connectInit() throws Throwable {
        runtime.setAndCoerceProperty$Ex(connectSymbol, heightProperty, minusTwoValue, numberType);
        runtime.setAndCoerceProperty$Ex(connectSymbol, widthProperty, fiftyValue, numberType);
        return runtime.setAndCoerceProperty$Ex(connectSymbol, imageProperty, "bluetoothuncheck.png", textType);
    }

    static Object connectReplInit() throws Throwable {
        runtime.setAndCoerceProperty$Ex(connectSymbol, heightProperty, minusTwoValue, numberType);
        runtime.setAndCoerceProperty$Ex(connectSymbol, widthProperty, fiftyValue, numberType);
        return runtime.setAndCoerceProperty$Ex(connectSymbol, imageProperty, "bluetoothuncheck.png", textType);
    }

    /**
     * Disconnects first, then shows connect, hides disconnect and resets the status text, which
     * restores the start-up state. The result of the last property set is returned.
     */
    public Object disconnect$Click() throws Throwable {
        runtime.setThisForm();
        runtime.callComponentMethod(bluetoothClient1Symbol, disconnectMethod, LList.Empty, LList.Empty);
        runtime.setAndCoerceProperty$Ex(connectSymbol, visibleProperty, Boolean.TRUE, booleanType);
        runtime.setAndCoerceProperty$Ex(disconnectSymbol, visibleProperty, Boolean.FALSE, booleanType);
        return runtime.setAndCoerceProperty$Ex(statusSymbol, textProperty, "not connected", textType);
    }

    /**
     * Runs each time the picker opens. The status is reset to "not connected", and Elements is
     * refilled from the client's current AddressesAndNames, coerced to a list. The choices are
     * read again on every opening rather than kept from an earlier one.
     */
    public Object connect$BeforePicking() throws Throwable {
        runtime.setThisForm();
        runtime.setAndCoerceProperty$Ex(statusSymbol, textProperty, "not connected", textType);
        return runtime.setAndCoerceProperty$Ex(connectSymbol, elementsProperty, runtime.get$Mnproperty.apply2(bluetoothClient1Symbol, addressesAndNamesProperty), listType);
    }

    /**
     * Connects to the chosen entry, then updates the UI from IsConnected rather than from
     * Connect's return value. Connect receives the current Selection as its single text argument,
     * and whatever it returns is written back into Selection as text. Example: if IsConnected
     * reads true, status becomes "connected", connect is hidden and disconnect is shown. Otherwise
     * status becomes "not connected", connect is shown and disconnect is hidden. The result of the
     * last visibility change is returned.
     */
    public Object connect$AfterPicking() throws Throwable {
        Object result;
        runtime.setThisForm();
        // In this nested call, Selection is read for the Connect argument before the outer setter
        // overwrites it.
        runtime.setAndCoerceProperty$Ex(connectSymbol, selectionProperty, runtime.callComponentMethod(bluetoothClient1Symbol, connectMethod, LList.list1(runtime.get$Mnproperty.apply2(connectSymbol, selectionProperty)), connectArgs), textType);
        // Any value other than Boolean.FALSE counts as connected here.
        if (runtime.get$Mnproperty.apply2(bluetoothClient1Symbol, isConnectedProperty) != Boolean.FALSE) {
            runtime.setAndCoerceProperty$Ex(statusSymbol, textProperty, "connected", textType);
            runtime.setAndCoerceProperty$Ex(connectSymbol, visibleProperty, Boolean.FALSE, booleanType);
            result = runtime.setAndCoerceProperty$Ex(disconnectSymbol, visibleProperty, Boolean.TRUE, booleanType);
        } else {
            runtime.setAndCoerceProperty$Ex(statusSymbol, textProperty, "not connected", textType);
            runtime.setAndCoerceProperty$Ex(connectSymbol, visibleProperty, Boolean.TRUE, booleanType);
            result = runtime.setAndCoerceProperty$Ex(disconnectSymbol, visibleProperty, Boolean.FALSE, booleanType);
        }
        return result;
    }

    /**
     * Only height and width are set; the values are passed as they stand, with number coercion.
     */
    static Object horizontalArrangement2Init() throws Throwable {
        runtime.setAndCoerceProperty$Ex(horizontalArrangement2Symbol, heightProperty, minus1001Value, numberType);
        return runtime.setAndCoerceProperty$Ex(horizontalArrangement2Symbol, widthProperty, minus1016Value, numberType);
    }

    static Object horizontalArrangement2ReplInit() throws Throwable {
        runtime.setAndCoerceProperty$Ex(horizontalArrangement2Symbol, heightProperty, minus1001Value, numberType);
        return runtime.setAndCoerceProperty$Ex(horizontalArrangement2Symbol, widthProperty, minus1016Value, numberType);
    }

    static Object rateInit() throws Throwable {
        runtime.setAndCoerceProperty$Ex(rateSymbol, heightProperty, minusTwoValue, numberType);
        runtime.setAndCoerceProperty$Ex(rateSymbol, widthProperty, fiftyValue, numberType);
        return runtime.setAndCoerceProperty$Ex(rateSymbol, imageProperty, "5-Star-rating-system-PCAR-01.png", textType);
    }

    static Object rateReplInit() throws Throwable {
        runtime.setAndCoerceProperty$Ex(rateSymbol, heightProperty, minusTwoValue, numberType);
        runtime.setAndCoerceProperty$Ex(rateSymbol, widthProperty, fiftyValue, numberType);
        return runtime.setAndCoerceProperty$Ex(rateSymbol, imageProperty, "5-Star-rating-system-PCAR-01.png", textType);
    }

    /**
     * DataUri and Action are set before StartActivity, which starts from the starter's current
     * properties. subscribe$Click writes the same two properties on the same starter, so each
     * click completely replaces what the other one set.
     */
    public Object rate$Click() throws Throwable {
        runtime.setThisForm();
        runtime.setAndCoerceProperty$Ex(activityStarter1Symbol, dataUriProperty, "https://play.google.com/store/apps/details?id=com.example.arduino_voice_control", textType);
        runtime.setAndCoerceProperty$Ex(activityStarter1Symbol, actionProperty, "android.intent.action.VIEW", textType);
        return runtime.callComponentMethod(activityStarter1Symbol, startActivityMethod, LList.Empty, LList.Empty);
    }

    static Object subscribeInit() throws Throwable {
        runtime.setAndCoerceProperty$Ex(subscribeSymbol, heightProperty, minusTwoValue, numberType);
        runtime.setAndCoerceProperty$Ex(subscribeSymbol, widthProperty, minusTwoValue, numberType);
        return runtime.setAndCoerceProperty$Ex(subscribeSymbol, imageProperty, "subscribe-png-39347.png", textType);
    }

    static Object subscribeReplInit() throws Throwable {
        runtime.setAndCoerceProperty$Ex(subscribeSymbol, heightProperty, minusTwoValue, numberType);
        runtime.setAndCoerceProperty$Ex(subscribeSymbol, widthProperty, minusTwoValue, numberType);
        return runtime.setAndCoerceProperty$Ex(subscribeSymbol, imageProperty, "subscribe-png-39347.png", textType);
    }

    /**
     * Same three-step sequence as rate$Click, with a different DataUri on the shared
     * Activity_Starter1.
     */
    public Object subscribe$Click() throws Throwable {
        runtime.setThisForm();
        runtime.setAndCoerceProperty$Ex(activityStarter1Symbol, dataUriProperty, "https://www.youtube.com/c/ExampleChannel", textType);
        runtime.setAndCoerceProperty$Ex(activityStarter1Symbol, actionProperty, "android.intent.action.VIEW", textType);
        return runtime.callComponentMethod(activityStarter1Symbol, startActivityMethod, LList.Empty, LList.Empty);
    }

    /**
     * Starts the label at "not connected", the same text disconnect$Click and
     * connect$BeforePicking write. The label therefore reads the same before the first connection
     * and after a disconnect.
     */
    static Object statusInit() throws Throwable {
        runtime.setAndCoerceProperty$Ex(statusSymbol, fontBoldProperty, Boolean.TRUE, booleanType);
        runtime.setAndCoerceProperty$Ex(statusSymbol, fontItalicProperty, Boolean.TRUE, booleanType);
        runtime.setAndCoerceProperty$Ex(statusSymbol, fontTypefaceProperty, fiveValue, numberType);
        runtime.setAndCoerceProperty$Ex(statusSymbol, widthProperty, minusTwoValue, numberType);
        runtime.setAndCoerceProperty$Ex(statusSymbol, textProperty, "not connected", textType);
        return runtime.setAndCoerceProperty$Ex(statusSymbol, textAlignmentProperty, oneValue, numberType);
    }

    static Object statusReplInit() throws Throwable {
        runtime.setAndCoerceProperty$Ex(statusSymbol, fontBoldProperty, Boolean.TRUE, booleanType);
        runtime.setAndCoerceProperty$Ex(statusSymbol, fontItalicProperty, Boolean.TRUE, booleanType);
        runtime.setAndCoerceProperty$Ex(statusSymbol, fontTypefaceProperty, fiveValue, numberType);
        runtime.setAndCoerceProperty$Ex(statusSymbol, widthProperty, minusTwoValue, numberType);
        runtime.setAndCoerceProperty$Ex(statusSymbol, textProperty, "not connected", textType);
        return runtime.setAndCoerceProperty$Ex(statusSymbol, textAlignmentProperty, oneValue, numberType);
    }

    static Object verticalArrangement1Init() throws Throwable {
        runtime.setAndCoerceProperty$Ex(verticalArrangement1Symbol, heightProperty, minusTwoValue, numberType);
        return runtime.setAndCoerceProperty$Ex(verticalArrangement1Symbol, widthProperty, minusTwoValue, numberType);
    }

    static Object verticalArrangement1ReplInit() throws Throwable {
        runtime.setAndCoerceProperty$Ex(verticalArrangement1Symbol, heightProperty, minusTwoValue, numberType);
        return runtime.setAndCoerceProperty$Ex(verticalArrangement1Symbol, widthProperty, minusTwoValue, numberType);
    }

    static Object horizontalArrangement3Init() throws Throwable {
        runtime.setAndCoerceProperty$Ex(horizontalArrangement3Symbol, heightProperty, minusTwoValue, numberType);
        return runtime.setAndCoerceProperty$Ex(horizontalArrangement3Symbol, widthProperty, minusTwoValue, numberType);
    }

    static Object horizontalArrangement3ReplInit() throws Throwable {
        runtime.setAndCoerceProperty$Ex(horizontalArrangement3Symbol, heightProperty, minusTwoValue, numberType);
        return runtime.setAndCoerceProperty$Ex(horizontalArrangement3Symbol, widthProperty, minusTwoValue, numberType);
    }

    /**
     * Fixed caption placed before the speech label in Horizontal_Arrangement3; at run time only
     * speech changes.
     */
    static Object label1Init() throws Throwable {
        runtime.setAndCoerceProperty$Ex(label1Symbol, fontBoldProperty, Boolean.TRUE, booleanType);
        runtime.setAndCoerceProperty$Ex(label1Symbol, fontSizeProperty, eighteenValue, numberType);
        runtime.setAndCoerceProperty$Ex(label1Symbol, heightProperty, minusTwoValue, numberType);
        runtime.setAndCoerceProperty$Ex(label1Symbol, textProperty, "You Said: ", textType);
        return runtime.setAndCoerceProperty$Ex(label1Symbol, textAlignmentProperty, oneValue, numberType);
    }

    static Object label1ReplInit() throws Throwable {
        runtime.setAndCoerceProperty$Ex(label1Symbol, fontBoldProperty, Boolean.TRUE, booleanType);
        runtime.setAndCoerceProperty$Ex(label1Symbol, fontSizeProperty, eighteenValue, numberType);
        runtime.setAndCoerceProperty$Ex(label1Symbol, heightProperty, minusTwoValue, numberType);
        runtime.setAndCoerceProperty$Ex(label1Symbol, textProperty, "You Said: ", textType);
        return runtime.setAndCoerceProperty$Ex(label1Symbol, textAlignmentProperty, oneValue, numberType);
    }

    /**
     * speech gets no Text here, so it starts empty until Speech_Recognizer1$AfterGettingText fills
     * it.
     */
    static Object speechInit() throws Throwable {
        runtime.setAndCoerceProperty$Ex(speechSymbol, fontBoldProperty, Boolean.TRUE, booleanType);
        runtime.setAndCoerceProperty$Ex(speechSymbol, fontSizeProperty, twentyValue, numberType);
        runtime.setAndCoerceProperty$Ex(speechSymbol, heightProperty, minusTwoValue, numberType);
        return runtime.setAndCoerceProperty$Ex(speechSymbol, widthProperty, minusTwoValue, numberType);
    }

    static Object speechReplInit() throws Throwable {
        runtime.setAndCoerceProperty$Ex(speechSymbol, fontBoldProperty, Boolean.TRUE, booleanType);
        runtime.setAndCoerceProperty$Ex(speechSymbol, fontSizeProperty, twentyValue, numberType);
        runtime.setAndCoerceProperty$Ex(speechSymbol, heightProperty, minusTwoValue, numberType);
        return runtime.setAndCoerceProperty$Ex(speechSymbol, widthProperty, minusTwoValue, numberType);
    }

    /**
     * Unlike the other image buttons, speak gets fixed positive sizes: a height of 100 and a width
     * of 70.
     */
    static Object speakInit() throws Throwable {
        runtime.setAndCoerceProperty$Ex(speakSymbol, heightProperty, hundredValue, numberType);
        runtime.setAndCoerceProperty$Ex(speakSymbol, widthProperty, seventyValue, numberType);
        return runtime.setAndCoerceProperty$Ex(speakSymbol, imageProperty, "microphone.png", textType);
    }

    static Object speakReplInit() throws Throwable {
        runtime.setAndCoerceProperty$Ex(speakSymbol, heightProperty, hundredValue, numberType);
        runtime.setAndCoerceProperty$Ex(speakSymbol, widthProperty, seventyValue, numberType);
        return runtime.setAndCoerceProperty$Ex(speakSymbol, imageProperty, "microphone.png", textType);
    }

    /**
     * Only starts recognition through GetText and returns whatever that call returns. The
     * recognized text is handled in Speech_Recognizer1$AfterGettingText.
     */
    public Object speak$Click() throws Throwable {
        runtime.setThisForm();
        return runtime.callComponentMethod(speechRecognizer1Symbol, getTextMethod, LList.Empty, LList.Empty);
    }

    /**
     * Sets the ad unit id and turns TestMode off; bt$Initialize later calls LoadAd on this banner.
     */
    static Object adMobBanner1Init() throws Throwable {
        runtime.setAndCoerceProperty$Ex(adMobBanner1Symbol, adUnitIdProperty, "ca-app-pub-XXXXXXXXXXXXXXXX/XXXXXXXXXX", textType);
        return runtime.setAndCoerceProperty$Ex(adMobBanner1Symbol, testModeProperty, Boolean.FALSE, booleanType);
    }

    static Object adMobBanner1ReplInit() throws Throwable {
        runtime.setAndCoerceProperty$Ex(adMobBanner1Symbol, adUnitIdProperty, "ca-app-pub-XXXXXXXXXXXXXXXX/XXXXXXXXXX", textType);
        return runtime.setAndCoerceProperty$Ex(adMobBanner1Symbol, testModeProperty, Boolean.FALSE, booleanType);
    }

    /**
     * Receives the function name and the message reported by the Bluetooth client. The sanitized
     * message replaces the status text, for example overwriting "connected". The Visible flags of
     * connect and disconnect are left as they are.
     */
    public Object Bluetooth_Client1$BluetoothError(Object $functionName, Object $message) throws Throwable {
        runtime.sanitizeComponentData($functionName);
        Object message = runtime.sanitizeComponentData($message);
        runtime.setThisForm();
        // a Package value marks an unbound variable
        return runtime.setAndCoerceProperty$Ex(statusSymbol, textProperty,
                message instanceof Package
                ? runtime.signalRuntimeError(mstrings.stringAppend("The variable ",
                runtime.getDisplayRepresentation(messageSymbol), " is not bound in the current context"), "Unbound Variable")
                : message, textType);
    }

    /**
     * Stores the recognized text in g$speech, then reads it back twice: once for the speech label
     * and once as the single text argument to SendText. Example: a result of "lamp on" makes
     * speech show "lamp on" and calls SendText with "lamp on". If g$speech were unbound, both
     * lookups would fall back to runtime.$Stthe$Mnnull$Mnvalue$St. The value of SendText is
     * returned.
     */
    public Object Speech_Recognizer1$AfterGettingText(Object $result) throws Throwable {
        // Sanitized before anything else, so the global variable, the label and SendText all see
        // the same converted value.
        Object result = runtime.sanitizeComponentData($result);
        runtime.setThisForm();
        runtime.addGlobalVarToCurrentFormEnvironment(globalSpeechSymbol,
                result instanceof Package
                ? runtime.signalRuntimeError(mstrings.stringAppend("The variable ",
                runtime.getDisplayRepresentation(resultSymbol), " is not bound in the current context"), "Unbound Variable")
                : result);
        runtime.setAndCoerceProperty$Ex(speechSymbol, textProperty, runtime.lookupGlobalVarInCurrentFormEnvironment(globalSpeechSymbol, runtime.$Stthe$Mnnull$Mnvalue$St), textType);
        return runtime.callComponentMethod(bluetoothClient1Symbol, sendTextMethod,
                LList.list1(runtime.lookupGlobalVarInCurrentFormEnvironment(globalSpeechSymbol, runtime.$Stthe$Mnnull$Mnvalue$St)),
                sendTextArgs);
    }

    public void androidLogForm(Object message) {
    }

    /**
     * Binds key to value in form$Mnenvironment. run uses this for handlers, and $define uses it
     * for the form and for each component. The message is formatted and passed to androidLogForm
     * before every put.
     */
    public void addToFormEnvironment(Symbol key, Object value) {
        androidLogForm(Format.formatToString(0, "Adding ~A to env ~A with value ~A", key, this.form$Mnenvironment, value));
        this.form$Mnenvironment.put(key, value);
    }

    /**
     * Returns the default when form$Mnenvironment is null or the key is unbound, so a caller can
     * only tell that a key is unbound if the default is not a value that could really be bound.
     */
    public Object lookupInFormEnvironment(Symbol key, Object default$Mnvalue) {
        boolean hasEnvironment = this.form$Mnenvironment != null;
        return (hasEnvironment && this.form$Mnenvironment.isBound(key)) ? this.form$Mnenvironment.get(key) : default$Mnvalue;
    }

    /**
     * One-argument form that defaults to FALSE. dispatchEvent compares its result with a
     * component, and $define uses it to fetch containers, so a container that was never bound
     * arrives as FALSE.
     */
    public Object lookupInFormEnvironment(Symbol key) {
        return lookupInFormEnvironment(key, Boolean.FALSE);
    }

    /**
     * Unlike lookupInFormEnvironment, this does not check form$Mnenvironment for null, so it may
     * only be called after run has created the environment.
     */
    public boolean isBoundInFormEnvironment(Symbol key) {
        return this.form$Mnenvironment.isBound(key);
    }

    /**
     * Same pattern as addToFormEnvironment, but it writes into global$Mnvar$Mnenvironment. $define
     * calls it once per queued global, with the value its thunk produced.
     */
    public void addToGlobalVarEnvironment(Symbol key, Object value) {
        androidLogForm(Format.formatToString(0, "Adding ~A to env ~A with value ~A", key, this.global$Mnvar$Mnenvironment, value));
        this.global$Mnvar$Mnenvironment.put(key, value);
    }

    /**
     * Pushes the pair on the front of the list. $define walks this list without reversing it, so
     * events are registered in the reverse of the order run queued them; for example, bt
     * Initialize, queued first, is registered last.
     */
    public void addToEvents(Object component$Mnname, Object event$Mnname) {
        this.events$Mnto$Mnregister = lists.cons(lists.cons(component$Mnname, event$Mnname), this.events$Mnto$Mnregister);
    }

    /**
     * Pushes (container type name thunk) on the front. $define reads the parts by position with
     * car, cadr, caddr and cadddr, so the argument order here must match those reads.
     */
    public void addToComponents(Object container$Mnname, Object component$Mntype, Object component$Mnname, Object init$Mnthunk) {
        this.components$Mnto$Mncreate = lists.cons(LList.list4(container$Mnname, component$Mntype, component$Mnname, init$Mnthunk), this.components$Mnto$Mncreate);
    }

    /**
     * Pushes (var thunk) on the front. $define reads the symbol with car and the thunk with cadr,
     * after reversing the list.
     */
    public void addToGlobalVars(Object var, Object val$Mnthunk) {
        this.global$Mnvars$Mnto$Mncreate = lists.cons(LList.list2(var, val$Mnthunk), this.global$Mnvars$Mnto$Mncreate);
    }

    /**
     * Pushes a promise on the front. $define reverses the list and forces each promise in the
     * order it was queued.
     */
    public void addToFormDoAfterCreation(Object thunk) {
        this.form$Mndo$Mnafter$Mncreation = lists.cons(thunk, this.form$Mndo$Mnafter$Mncreation);
    }

    /**
     * A null error is passed on as null; any other value is sent as its toString.
     */
    public void sendError(Object error) {
        RetValManager.sendError(error == null ? null : error.toString());
    }

    /**
     * Fetches the exception's getMessage through a named-part lookup and calls it with no
     * arguments. It then raises an alert on this form with that message, the error type of a
     * YailRuntimeError or "Runtime Error" for any other exception, and "End Application". Any
     * failure on the way is rethrown unchecked.
     */
    public void processException(Object exception) {
        try {
            Object message = Scheme.applyToArgs.apply1(GetNamedPart.getNamedPart.apply2(exception, getMessageSymbol));
            RuntimeErrorAlert.alert(this, message == null ? null : message.toString(),
                    exception instanceof YailRuntimeError ? ((YailRuntimeError) exception).getErrorType() : "Runtime Error",
                    "End Application");
        } catch (Throwable th) {
            throw rethrow(th);
        }
    }

    /**
     * Delivers a component event to its handler. The target name becomes a symbol. If that symbol
     * is unbound, delegation for the name and event is removed and false is returned. If it is
     * bound to some object other than dispatchTarget, nothing runs and false is returned.
     * Otherwise the handler found under the full event name is applied to args as a list, and true
     * is returned only if the handler finishes without throwing.
     */
    @Override
    public boolean dispatchEvent(Component dispatchTarget, String dispatchTargetName, String eventName, Object[] args) {
        boolean handled = false;
        SimpleSymbol dispatchTargetSymbol = misc.string$To$Symbol(dispatchTargetName);
        if (isBoundInFormEnvironment(dispatchTargetSymbol)) {
            // Identity comparison: a component with the same name that is not the instance bound
            // in this form is ignored.
            if (lookupInFormEnvironment(dispatchTargetSymbol) == dispatchTarget) {
                Object handler = lookupHandler(dispatchTargetName, eventName);
                try {
                    // The args array is turned into a list starting at index 0, so a handler
                    // receives all arguments in order; for example, BluetoothError gets two
                    // arguments and AfterGettingText gets one.
                    Scheme.apply.apply2(handler, LList.makeList(args, 0));
                    handled = true;
                } catch (Throwable th) {
                    // A failing handler is logged, printed and reported through processException,
                    // and handled stays false.
                    androidLogForm(th.getMessage());
                    th.printStackTrace();
                    processException(th);
                }
            }
        } else {
            // For an unbound name the delegation is removed, so this component and event pair is
            // no longer routed to this form.
            EventDispatcher.unregisterEventForDelegation(this, dispatchTargetName, eventName);
        }
        return handled;
    }

    /**
     * Builds the full event name with EventDispatcher.makeFullEventName, turns null names into
     * null, and looks the resulting symbol up with the FALSE default.
     */
    public Object lookupHandler(Object componentName, Object eventName) {
        return lookupInFormEnvironment(misc.string$To$Symbol(EventDispatcher.makeFullEventName(componentName == null ? null : componentName.toString(), eventName != null ? eventName.toString() : null)));
    }

    /**
     * Builds the screen in a fixed order: run fills the queues, the form is bound, events are
     * registered, globals are created, deferred form properties are applied, and then components
     * are created, configured and initialized in three separate passes. Exceptions from run are
     * reported and setup continues. A YailRuntimeError in the later steps is reported and skips
     * the remaining steps, and any other Throwable is rethrown.
     */
    @Override
    public void $define() {
        try {
            // Scheme becomes the default language before run makes any Scheme-level call.
            Language.setDefaults(Scheme.getInstance());
            try {
                run();
            } catch (Exception e) {
                androidLogForm(e.getMessage());
                processException(e);
            }
            // The form is bound under formSymbol before any component is built, so descriptors
            // whose container is formSymbol find this form as their container.
            bt = this;
            addToFormEnvironment(formSymbol, this);
            // Each pair holds a component name and an event name, both passed to EventDispatcher
            // as strings, or as null.
            Object events = this.events$Mnto$Mnregister;
            while (events != LList.Empty) {
                Pair pair;
                try {
                    pair = (Pair) events;
                } catch (ClassCastException ccex) {
                    throw new WrongType(ccex, "arg0", -2, events);
                }
                Object eventInfo = pair.getCar();
                Object componentName = lists.car.apply1(eventInfo);
                Object eventName = lists.cdr.apply1(eventInfo);
                EventDispatcher.registerEventForDelegation(this, componentName == null ? null : componentName.toString(),
                        eventName == null ? null : eventName.toString());
                events = pair.getCdr();
            }
            try {
                // Prepended after run's entries, so once the list is reversed it is created last.
                // For example, the queue (null-value, g$speech) reverses to g$speech first and
                // *the-null-value* second.
                addToGlobalVars(nullValueSymbol, nullValueThunk);
                Object varValPairs = lists.reverse(this.global$Mnvars$Mnto$Mncreate);
                while (varValPairs != LList.Empty) {
                    Pair pair;
                    try {
                        pair = (Pair) varValPairs;
                    } catch (ClassCastException e) {
                        throw new WrongType(e, "arg0", -2, varValPairs);
                    }
                    Object varVal = pair.getCar();
                    Object var = lists.car.apply1(varVal);
                    Object valThunk = lists.cadr.apply1(varVal);
                    Symbol varSymbol;
                    try {
                        varSymbol = (Symbol) var;
                    } catch (ClassCastException e) {
                        throw new WrongType(e, "add-to-global-var-environment", 0, var);
                    }
                    // The thunk is applied with no arguments and its result is stored. A name that
                    // is not a Symbol fails with WrongType before anything is stored.
                    addToGlobalVarEnvironment(varSymbol, Scheme.applyToArgs.apply1(valThunk));
                    varValPairs = pair.getCdr();
                }
                Object thunks = lists.reverse(this.form$Mndo$Mnafter$Mncreation);
                while (thunks != LList.Empty) {
                    Pair pair;
                    try {
                        pair = (Pair) thunks;
                    } catch (ClassCastException e) {
                        throw new WrongType(e, "arg0", -2, thunks);
                    }
                    // Forcing evaluates each promise, so the form properties are set here, before
                    // any component object exists.
                    misc.force(pair.getCar());
                    thunks = pair.getCdr();
                }
                // Three passes over the same reversed list: first every component is created and
                // bound, then every init thunk runs, then each component gets callInitialize. When
                // any init thunk runs, every component already exists, and Initialize runs only
                // after every component has its properties.
                LList componentDescriptors = lists.reverse(this.components$Mnto$Mncreate);
                Object descriptors = componentDescriptors;
                while (descriptors != LList.Empty) {
                    Pair pair;
                    try {
                        pair = (Pair) descriptors;
                    } catch (ClassCastException e) {
                        throw new WrongType(e, "arg0", -2, descriptors);
                    }
                    Object componentInfo = pair.getCar();
                    Object componentName = lists.caddr.apply1(componentInfo);
                    Object componentType = lists.cadr.apply1(componentInfo);
                    Object containerName = lists.car.apply1(componentInfo);
                    Symbol containerSymbol;
                    try {
                        containerSymbol = (Symbol) containerName;
                    } catch (ClassCastException e) {
                        throw new WrongType(e, "lookup-in-form-environment", 0, containerName);
                    }
                    // The container is looked up in form$Mnenvironment, so it must have been
                    // created earlier in this loop or be the form itself; otherwise the default
                    // FALSE is passed as the container.
                    Object componentContainer = lookupInFormEnvironment(containerSymbol);
                    // Invoke.make builds an instance of the named type with the container as its
                    // constructor argument.
                    Object componentObject = Invoke.make.apply2(componentType, componentContainer);
                    // Stores the new object in the public field whose name equals the component
                    // name; for example, "connect" fills the connect field. A field whose name no
                    // longer matches would break this step.
                    SlotSet.setField.apply3(this, componentName, componentObject);
                    Symbol componentSymbol;
                    try {
                        componentSymbol = (Symbol) componentName;
                    } catch (ClassCastException e) {
                        throw new WrongType(e, "add-to-form-environment", 0, componentName);
                    }
                    // Binding under the component name is what lets later descriptors use it as a
                    // container and lets dispatchEvent match events from it.
                    addToFormEnvironment(componentSymbol, componentObject);
                    descriptors = pair.getCdr();
                }
                descriptors = componentDescriptors;
                while (descriptors != LList.Empty) {
                    Pair pair;
                    try {
                        pair = (Pair) descriptors;
                    } catch (ClassCastException e) {
                        throw new WrongType(e, "arg0", -2, descriptors);
                    }
                    Object componentInfo = pair.getCar();
                    Object initThunk = lists.cadddr.apply1(componentInfo);
                    // FALSE entries, such as those for Bluetooth_Client1, Activity_Starter1 and
                    // Speech_Recognizer1, have no init thunk and are skipped.
                    if (initThunk != Boolean.FALSE) {
                        Scheme.applyToArgs.apply1(initThunk);
                    }
                    descriptors = pair.getCdr();
                }
                descriptors = componentDescriptors;
                while (descriptors != LList.Empty) {
                    Pair pair;
                    try {
                        pair = (Pair) descriptors;
                    } catch (ClassCastException e) {
                        throw new WrongType(e, "arg0", -2, descriptors);
                    }
                    Object componentInfo = pair.getCar();
                    Object componentName = lists.caddr.apply1(componentInfo);
                    // Reads the component back from the field the first pass filled, and gives it
                    // to callInitialize.
                    callInitialize(SlotGet.field.apply2(this, componentName));
                    descriptors = pair.getCdr();
                }
            } catch (YailRuntimeError e) {
                processException(e);
            }
        } catch (Throwable th) {
            throw rethrow(th);
        }
    }

    /**
     * Joins the names of the given symbols into one symbol. Each element is converted to a string
     * and pushed on a list, the list is reversed in place to restore input order, and
     * string-append is applied to it. Example: symbols a and bc give the string "abc" and then the
     * symbol abc. An element that is not a Symbol raises WrongType.
     */
    public static SimpleSymbol symbolAppend(Object[] symbols) throws Throwable {
        LList names = LList.Empty;
        Object rest = LList.makeList(symbols, 0);
        while (rest != LList.Empty) {
            Pair pair;
            try {
                pair = (Pair) rest;
            } catch (ClassCastException e) {
                throw new WrongType(e, "arg0", -2, rest);
            }
            // Advances before the cast, so rest already points at the next pair when the current
            // element is converted.
            rest = pair.getCdr();
            Object car = pair.getCar();
            Symbol symbol;
            try {
                symbol = (Symbol) car;
            } catch (ClassCastException e) {
                throw new WrongType(e, "symbol->string", 1, car);
            }
            names = Pair.make(misc.symbol$To$String(symbol), names);
        }
        // string-append is looked up from the Scheme instance at call time rather than held in a
        // field.
        Object appended = Scheme.apply.apply2(Scheme.getInstance().lookup("string-append"), LList.reverseInPlace(names));
        CharSequence sequence;
        try {
            sequence = (CharSequence) appended;
        } catch (ClassCastException e) {
            throw new WrongType(e, "string->symbol", 1, appended);
        }
        return misc.string$To$Symbol(sequence);
    }

    static Object nullValueInit() {
        return null;
    }

    /**
     * Registers the module, creates the frame that holds this instance, and builds every
     * ModuleMethod. Each wrapper gets a distinct index, and anonymous thunks get a null name. The
     * static thunk fields are reassigned here, so constructing another bt changes what those
     * shared fields refer to.
     */
    public bt() {
        ModuleInfo.register(this);
        bt$frame frame = new bt$frame();
        frame.$main = this;
        android$Mnlog$Mnform = new ModuleMethod(frame, 1, androidLogFormSymbol, 4097);
        add$Mnto$Mnform$Mnenvironment = new ModuleMethod(frame, 2, addToFormEnvironmentSymbol, 8194);
        lookup$Mnin$Mnform$Mnenvironment = new ModuleMethod(frame, 3, lookupInFormEnvironmentSymbol, 8193);
        is$Mnbound$Mnin$Mnform$Mnenvironment = new ModuleMethod(frame, 5, isBoundInFormEnvironmentSymbol, 4097);
        add$Mnto$Mnglobal$Mnvar$Mnenvironment = new ModuleMethod(frame, 6, addToGlobalVarEnvironmentSymbol, 8194);
        add$Mnto$Mnevents = new ModuleMethod(frame, 7, addToEventsSymbol, 8194);
        add$Mnto$Mncomponents = new ModuleMethod(frame, 8, addToComponentsSymbol, 16388);
        add$Mnto$Mnglobal$Mnvars = new ModuleMethod(frame, 9, addToGlobalVarsSymbol, 8194);
        add$Mnto$Mnform$Mndo$Mnafter$Mncreation = new ModuleMethod(frame, 10, addToFormDoAfterCreationSymbol, 4097);
        send$Mnerror = new ModuleMethod(frame, 11, sendErrorSymbol, 4097);
        process$Mnexception = new ModuleMethod(frame, 12, "process-exception", 4097);
        dispatchEvent = new ModuleMethod(frame, 13, dispatchEventSymbol, 16388);
        lookup$Mnhandler = new ModuleMethod(frame, 14, lookupHandlerSymbol, 8194);
        nullValueThunk = new ModuleMethod(frame, 15, null, 0);
        nullValueThunk.setProperty("source-location", "/tmp/runtime5990874893331045761.scm:553");
        this.$define = new ModuleMethod(frame, 16, "$define", 0);
        speechGlobalThunk = new ModuleMethod(frame, 17, null, 0);
        formPropertiesThunk = new ModuleMethod(frame, 18, null, 0);
        // Named handler wrappers carry the same symbols that run uses as form-environment keys.
        bt$Initialize = new ModuleMethod(frame, 19, initializeHandlerSymbol, 0);
        horizontalArrangement1ReplThunk = new ModuleMethod(frame, 20, null, 0);
        horizontalArrangement1Thunk = new ModuleMethod(frame, 21, null, 0);
        disconnectReplThunk = new ModuleMethod(frame, 22, null, 0);
        disconnectThunk = new ModuleMethod(frame, 23, null, 0);
        disconnect$Click = new ModuleMethod(frame, 24, disconnectClickSymbol, 0);
        connectReplThunk = new ModuleMethod(frame, 25, null, 0);
        connectThunk = new ModuleMethod(frame, 26, null, 0);
        connect$BeforePicking = new ModuleMethod(frame, 27, connectBeforePickingSymbol, 0);
        connect$AfterPicking = new ModuleMethod(frame, 28, connectAfterPickingSymbol, 0);
        horizontalArrangement2ReplThunk = new ModuleMethod(frame, 29, null, 0);
        horizontalArrangement2Thunk = new ModuleMethod(frame, 30, null, 0);
        rateReplThunk = new ModuleMethod(frame, 31, null, 0);
        rateThunk = new ModuleMethod(frame, 32, null, 0);
        rate$Click = new ModuleMethod(frame, 33, rateClickSymbol, 0);
        subscribeReplThunk = new ModuleMethod(frame, 34, null, 0);
        subscribeThunk = new ModuleMethod(frame, 35, null, 0);
        subscribe$Click = new ModuleMethod(frame, 36, subscribeClickSymbol, 0);
        statusReplThunk = new ModuleMethod(frame, 37, null, 0);
        statusThunk = new ModuleMethod(frame, 38, null, 0);
        verticalArrangement1ReplThunk = new ModuleMethod(frame, 39, null, 0);
        verticalArrangement1Thunk = new ModuleMethod(frame, 40, null, 0);
        horizontalArrangement3ReplThunk = new ModuleMethod(frame, 41, null, 0);
        horizontalArrangement3Thunk = new ModuleMethod(frame, 42, null, 0);
        label1ReplThunk = new ModuleMethod(frame, 43, null, 0);
        label1Thunk = new ModuleMethod(frame, 44, null, 0);
        speechReplThunk = new ModuleMethod(frame, 45, null, 0);
        speechThunk = new ModuleMethod(frame, 46, null, 0);
        speakReplThunk = new ModuleMethod(frame, 47, null, 0);
        speakThunk = new ModuleMethod(frame, 48, null, 0);
        speak$Click = new ModuleMethod(frame, 49, speakClickSymbol, 0);
        adMobBanner1ReplThunk = new ModuleMethod(frame, 50, null, 0);
        adMobBanner1Thunk = new ModuleMethod(frame, 51, null, 0);
        Bluetooth_Client1$BluetoothError = new ModuleMethod(frame, 52, bluetoothClient1ErrorSymbol, 8194);
        Speech_Recognizer1$AfterGettingText = new ModuleMethod(frame, 53, speechRecognizer1AfterSymbol, 4097);
    }

    /**
     * Replaces the context's consumer with VoidConsumer before run(CallContext), so the
     * Values.writeValues calls there write into VoidConsumer. On both paths, the saved consumer
     * and any error thrown are handed to ModuleBody.runCleanup.
     */
    @Override // java.lang.Runnable
    public void run() {
        CallContext instance = CallContext.getInstance();
        Consumer consumer = instance.consumer;
        instance.consumer = VoidConsumer.instance;
        try {
            run(instance);
        } catch (Throwable th) {
            ModuleBody.runCleanup(instance, th, consumer);
            return;
        }
        ModuleBody.runCleanup(instance, null, consumer);
    }

    /**
     * Throws ex unchanged through an unchecked generic cast, which lets checked Throwables escape
     * methods that do not declare them. The RuntimeException return type only lets callers write
     * throw rethrow(th); the method never actually returns.
     */
    private static <T extends Throwable> RuntimeException rethrow(Throwable ex) throws T {
        throw (T) ex;
    }
}
