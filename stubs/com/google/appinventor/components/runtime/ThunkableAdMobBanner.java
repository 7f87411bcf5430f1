// Stand-in for the ThunkableAdMobBanner ad component. An ad service is not rebuilt here: this plain
// stand-in takes the ad unit and test mode and, on LoadAd, only logs that no ad service is present.
// It uses no network and shows nothing.
package com.google.appinventor.components.runtime;

import android.util.Log;

public class ThunkableAdMobBanner implements Component {
    private String adUnitId;
    private boolean testMode;

    public ThunkableAdMobBanner(ComponentContainer container) {
    }

    public void AdUnitID(String adUnitId) {
        this.adUnitId = adUnitId;
    }

    public void TestMode(boolean testMode) {
        this.testMode = testMode;
    }

    public void LoadAd() {
        Log.i("ThunkableAdMobBanner", "LoadAd " + adUnitId + (testMode ? " in test mode" : "") + ": no ad service in this build");
    }
}
