package com.daldalor.Extra;

import com.google.android.ump.ConsentForm;
import com.google.android.ump.FormError;

/**
 * Stateless consent-form dismissal listener that passes its FormError argument unchanged to a
 * static handler on Admob.
 */
public final class AdmobListener implements ConsentForm.OnConsentFormDismissedListener {
    @Override
    public final void onConsentFormDismissed(FormError formResult) {
        Admob.onFormCallback(formResult);
    }
}
