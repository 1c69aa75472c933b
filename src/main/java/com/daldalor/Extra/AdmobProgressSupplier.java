package com.daldalor.Extra;

import android.app.ProgressDialog;

import c4.a_2;

/**
 * Id 0 calls dismissProgressAndRun and any other id calls runAndDismissProgress, each with the
 * stored callback and dialog.
 */
public final class AdmobProgressSupplier implements a_2 {
    public final int id;
    public final a_2 callback;
    public final ProgressDialog progressDialog;

    public AdmobProgressSupplier(a_2 function, ProgressDialog progressDialog, int i) {
        this.id = i;
        this.callback = function;
        this.progressDialog = progressDialog;
    }

    @Override // c4.a_2
    public final Object invoke() {
        switch (this.id) {
            case 0:
                return Admob_utilsKt.dismissProgressAndRun(this.callback, this.progressDialog);
            default:
                return Admob_utilsKt.runAndDismissProgress(this.callback, this.progressDialog);
        }
    }
}
