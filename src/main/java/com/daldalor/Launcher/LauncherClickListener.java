/*
 * One OnClickListener class serves four LauncherActivity buttons, chosen by mode: 0 about, 1
 * logout, 2 privacy, and any other value favorite. Each branch passes the owner and the clicked
 * view to a static LauncherActivity method.
 */
package com.daldalor.Launcher;

import android.view.View;

public final class LauncherClickListener implements View.OnClickListener {

    public final LauncherActivity owner;

    public LauncherClickListener(LauncherActivity owner, int mode) {
        this.mode = mode;
        this.owner = owner;
    }

    /**
     * Fixed at construction; negative values and values above 2 all reach the favorite branch.
     */
    public final int mode;

    @Override // android.view.View.OnClickListener
    public final void onClick(View view) {
        switch (this.mode) {
            case 0:
                LauncherActivity.onAboutClicked(this.owner, view);
                break;
            case 1:
                LauncherActivity.onLogoutClicked(this.owner, view);
                break;
            case 2:
                LauncherActivity.onPrivacyClicked(this.owner, view);
                break;
            default:
                LauncherActivity.onFavoriteClicked(this.owner, view);
                break;
        }
    }
}
