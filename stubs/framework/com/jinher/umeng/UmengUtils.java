// Stand-in for the app's analytics: it logs the event.
package com.jinher.umeng;

import android.content.Context;
import android.util.Log;

public class UmengUtils {
    public static void onEvent(Context context, String eventId, String label) {
        Log.i("UmengUtils", eventId + ": " + label);
    }
}
