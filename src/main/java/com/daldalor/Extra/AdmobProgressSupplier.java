package com.daldalor.Extra;

import android.app.ProgressDialog;

import kotlin.jvm.functions.Function0;

/**
 * No-argument function object that pairs a callback with a ProgressDialog and, when invoked, hands
 * both to one of two ad utility helpers chosen by id.
 */
public final class AdmobProgressSupplier implements Function0 {
    public final int id;
    public final Function0 callback;
    public final ProgressDialog progressDialog;

    public AdmobProgressSupplier(Function0 callback, ProgressDialog progressDialog, int id) {
        this.id = id;
        this.callback = callback;
        this.progressDialog = progressDialog;
    }

    @Override
    public final Object invoke() {
        // Id 0 goes to dismissProgressAndRun and every other id to runAndDismissProgress; the
        // helper's return value is passed back unchanged.
        switch (this.id) {
            case 0:
                return Admob_utilsKt.dismissProgressAndRun(this.callback, this.progressDialog);
            default:
                return Admob_utilsKt.runAndDismissProgress(this.callback, this.progressDialog);
        }
    }
}
