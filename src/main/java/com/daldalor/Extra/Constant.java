package com.daldalor.Extra;

import android.app.Activity;
import android.content.Context;

/**
 * Holds one process-wide Admob instance, created lazily.
 */
public class Constant {
    public static Admob admob;

    public static void initializeAdmob(Context context) {
        // The context must be an Activity or the cast throws; later calls keep the first instance
        // and ignore their context.
        if (admob == null) {
            admob = new Admob((Activity) context);
        }
    }
}
