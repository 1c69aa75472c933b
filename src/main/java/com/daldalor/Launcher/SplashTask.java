/*
 * Runnable with no host reference: mode 0 runs the static SplashActivity.configureAdUnits, and any
 * other mode only reads a static field of the imported scheduler receiver class and calls nothing
 * in SplashActivity.
 */
package com.daldalor.Launcher;

import com.google.android.datatransport.runtime.scheduling.jobscheduling.AlarmManagerSchedulerBroadcastReceiver;

public final class SplashTask implements Runnable {
    public final int mode;

    public SplashTask(int mode) {
        this.mode = mode;
    }

    @Override
    public final void run() {
        switch (this.mode) {
            case 0:
                SplashActivity.configureAdUnits();
                return;
            default:
                {
                    int ignored = AlarmManagerSchedulerBroadcastReceiver.a;
                    return;
                }
        }
    }
}
