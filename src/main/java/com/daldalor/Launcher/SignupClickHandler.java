/*
 * Click listener that forwards a click and its view to one of two static SignupActivity handlers,
 * picked by the mode given at construction.
 */
package com.daldalor.Launcher;

import android.view.View;

public final class SignupClickHandler implements View.OnClickListener {
    public final int mode;
    public final SignupActivity activity;

    public SignupClickHandler(SignupActivity activity, int mode) {
        this.mode = mode;
        this.activity = activity;
    }

    @Override
    public final void onClick(View view) {
        // Mode 0 goes to onSignupClicked; every other mode value goes to onLoginClicked.
        switch (mode) {
            case 0:
                SignupActivity.onSignupClicked(activity, view);
                return;
            default:
                SignupActivity.onLoginClicked(activity, view);
                return;
        }
    }
}
