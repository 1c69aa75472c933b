/*
 * Runnable that lets one class serve two deferred SplashActivity steps, chosen by the mode set
 * when it is built.
 */
package com.daldalor.Launcher;

public final class SplashRunnable implements Runnable {
    public final int mode;
    public final SplashActivity activity;

    public SplashRunnable(SplashActivity activity, int mode) {
        this.mode = mode;
        this.activity = activity;
    }

    @Override
    public final void run() {
        // Mode 0 calls createAdmob; any other value calls openLauncher.
        switch (mode) {
            case 0:
                activity.createAdmob();
                return;
            default:
                activity.openLauncher();
                return;
        }
    }
}
