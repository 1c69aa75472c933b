/*
 * Click listener for LoginActivity that turns a view click into a performAction call, with the
 * boolean argument picked by the mode fixed at construction.
 */
package com.daldalor.Launcher;

import android.view.View;

public final class LoginClickHandler implements View.OnClickListener {
    public final int mode;
    public final LoginActivity activity;

    public LoginClickHandler(LoginActivity activity, int mode) {
        this.mode = mode;
        this.activity = activity;
    }

    @Override
    public final void onClick(View view) {
        // Only mode 0 passes false; any other mode, not just 1, passes true.
        switch (mode) {
            case 0:
                activity.performAction(false);
                return;
            default:
                activity.performAction(true);
                return;
        }
    }
}
