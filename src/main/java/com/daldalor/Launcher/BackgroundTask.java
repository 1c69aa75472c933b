package com.daldalor.Launcher;

public final class BackgroundTask implements Runnable {


    public final int mode;
    
    public final Object target;

    // Mode 0 takes a LauncherActivity$1 target, any other mode a HomeFragment
    public BackgroundTask(Object target, int mode) {
        this.mode = mode;
        this.target = target;
    }

    @Override
    public final void run() {
        switch (mode) {
            case 0:
                LauncherActivity$1.resetDoubleBackFlag((LauncherActivity$1) target);
                return;
            default:
                ((HomeFragment) target).fetchRemoteData();
        }
    }
}
