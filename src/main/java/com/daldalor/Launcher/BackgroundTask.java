/*
 * Runnable that calls fetchRemoteData on its target. The mode is stored, but every value reaches
 * the same branch, so the target must be a HomeFragment or the cast throws.
 */
package com.daldalor.Launcher;

public final class BackgroundTask implements Runnable {


    public final int mode;
    
    public final Object target;

    // Every mode takes a HomeFragment
    public BackgroundTask(Object target, int mode) {
        this.mode = mode;
        this.target = target;
    }

    @Override
    public final void run() {
        switch (mode) {
            default:
                ((HomeFragment) target).fetchRemoteData();
        }
    }
}
