package com.daldalor.Extra;

/**
 * Forwards each form result unchanged to Admob.onFormCallback.
 */
public final class AdmobListener implements t1.d_2 {
    @Override // t1.d_2
    public final void a(t1.c_2 formResult) {
        Admob.onFormCallback(formResult);
    }
}
