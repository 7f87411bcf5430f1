// Stand-in for the App Inventor Form, the screen that no registry serves: an Activity that holds
// the screen's components in a column, builds them through $define() and fires its Initialize
// event. Written from the calls of bt.java and the other stand-ins.
package com.google.appinventor.components.runtime;

import android.app.ActionBar;
import android.app.Activity;
import android.app.ActivityManager;
import android.content.Intent;
import android.content.pm.ActivityInfo;
import android.os.Bundle;
import android.view.WindowManager;
import android.widget.LinearLayout;
import java.util.ArrayList;
import java.util.List;

public abstract class Form extends Activity implements Component, ComponentContainer, HandlesEventDispatching {
    /** A component that starts an activity for a result gets the result back through this. */
    public interface ActivityResultListener {
        void resultReturned(int requestCode, int resultCode, Intent data);
    }

    /** A component that holds something for the screen lets it go through this when the screen ends. */
    public interface OnDestroyListener {
        void onDestroy();
    }

    private static Form activeForm;
    private final List<ActivityResultListener> resultListeners = new ArrayList<>();
    private final List<OnDestroyListener> destroyListeners = new ArrayList<>();
    private LinearLayout column;
    private float sizeScale = 1;

    public static Form getActiveForm() {
        return activeForm;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        activeForm = this;
        column = new LinearLayout(this);
        column.setOrientation(LinearLayout.VERTICAL);
        setContentView(column);
        $define();
        EventDispatcher.dispatchEvent(this, "Initialize");
    }

    /** Creates the screen's components and applies their properties. */
    public abstract void $define();

    /** None of this screen's components has a step of its own to run once all are built. */
    public void callInitialize(Object component) {
    }

    @Override
    public Form $form() {
        return this;
    }

    @Override
    public void $add(AndroidViewComponent component) {
        component.addTo(column);
    }

    /** Pixel sizes are multiplied by this: the density when Responsive, a 320-pixel-wide screen's scale when Fixed. */
    float sizeScale() {
        return sizeScale;
    }

    public int registerForActivityResult(ActivityResultListener listener) {
        resultListeners.add(listener);
        return resultListeners.size();
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        if (requestCode > 0 && requestCode <= resultListeners.size()) {
            resultListeners.get(requestCode - 1).resultReturned(requestCode, resultCode, data);
        }
    }

    public void registerForOnDestroy(OnDestroyListener listener) {
        destroyListeners.add(listener);
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        EventDispatcher.removeDispatchDelegate(this);
        for (OnDestroyListener listener : destroyListeners) {
            listener.onDestroy();
        }
    }

    public void ActionBar(boolean enabled) {
        TitleVisible(enabled);
    }

    public void AppName(String name) {
        setTaskDescription(new ActivityManager.TaskDescription(name));
    }

    public void KeepScreenOn(boolean on) {
        setWindowFlag(WindowManager.LayoutParams.FLAG_KEEP_SCREEN_ON, on);
    }

    public void ScreenOrientation(String orientation) {
        setRequestedOrientation(orientation.equals("portrait") ? ActivityInfo.SCREEN_ORIENTATION_PORTRAIT
                : orientation.equals("landscape") ? ActivityInfo.SCREEN_ORIENTATION_LANDSCAPE
                : ActivityInfo.SCREEN_ORIENTATION_UNSPECIFIED);
    }

    public void ShowStatusBar(boolean show) {
        setWindowFlag(WindowManager.LayoutParams.FLAG_FULLSCREEN, !show);
    }

    public void Sizing(String sizing) {
        sizeScale = sizing.equals("Fixed") ? getResources().getDisplayMetrics().widthPixels / 320f : getResources().getDisplayMetrics().density;
    }

    public void Title(String title) {
        setTitle(title);
    }

    public void TitleVisible(boolean visible) {
        ActionBar bar = getActionBar();
        if (bar != null) {
            if (visible) {
                bar.show();
            } else {
                bar.hide();
            }
        }
    }

    private void setWindowFlag(int flag, boolean on) {
        if (on) {
            getWindow().addFlags(flag);
        } else {
            getWindow().clearFlags(flag);
        }
    }
}
