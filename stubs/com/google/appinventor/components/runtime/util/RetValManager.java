// Stand-in for the App Inventor RetValManager, which carries results and errors back to the
// companion. There is no companion channel here: an error goes to the Android log.
package com.google.appinventor.components.runtime.util;

import android.util.Log;

public class RetValManager {
    public static void sendError(String error) {
        Log.e("RetValManager", String.valueOf(error));
    }
}
