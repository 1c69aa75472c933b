/*
 * Wraps three static LauncherActivity steps as a single Runnable class. run passes the stored
 * owner as the only argument, and any mode other than 0 or 1 falls through to
 * clearLocalDataAndExitFor.
 */
package com.daldalor.Launcher;

public final class LauncherRunnable implements Runnable {

    public final int mode;
    
    public final LauncherActivity owner;

    // Mode 0: loadServerImages, 1: onLogoutSuccess, other: clearLocalDataAndExitFor
    public LauncherRunnable(LauncherActivity owner, int mode) {
        this.mode = mode;
        this.owner = owner;
    }

    @Override
    public final void run() {
        switch (mode) {
            case 0:
                LauncherActivity.loadServerImages(owner);
                return;
            case 1:
                LauncherActivity.onLogoutSuccess(owner);
                return;
            default:
                LauncherActivity.clearLocalDataAndExitFor(owner);
        }
    }
}
