/*
 * Wraps one of two deferred calls as a Kotlin Function0, chosen by mode. Mode 0 forwards two
 * functions and a progress dialog to Admob_utilsKt.runWithProgressDialog, and any other mode
 * forwards a text view, an i value and a view group to attachBanner; invoke returns that call's
 * result.
 */
package com.daldalor.Extra;

import android.app.ProgressDialog;
import android.view.KeyEvent;
import android.view.ViewGroup;
import android.widget.TextView;

import kotlin.jvm.functions.Function0;

import n1.i;

public final class AdLoadSupplier implements Function0 {

    public final int mode;
    
    public final Object arg1;
    public final Object arg2;
    public final KeyEvent.Callback arg3;

    // Mode 0 Constructor
    public AdLoadSupplier(Function0 arg1, ProgressDialog arg2, Function0 arg3) {
        this.mode = 0;
        this.arg1 = arg1;
        // The second Function0 is stored in arg2 and the dialog in arg3, so the field order
        // differs from the parameter order; invoke casts by field.
        this.arg2 = arg3;
        this.arg3 = arg2;
    }

    // Mode 1 Constructor
    public AdLoadSupplier(TextView arg1, i arg2, ViewGroup arg3) {
        this.mode = 1;
        this.arg1 = arg1;
        this.arg2 = arg2;
        this.arg3 = arg3;
    }

    @Override
    public final Object invoke() {
        switch (mode) {
            case 0:
                return Admob_utilsKt.runWithProgressDialog((Function0) this.arg1, (ProgressDialog) this.arg3, (Function0) this.arg2);
            default:
                return Admob_utilsKt$loadBannerAd$1$2.attachBanner((TextView) this.arg1, (i) this.arg2, (ViewGroup) this.arg3);
        }
    }
}
