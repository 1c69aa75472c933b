package com.daldalor.Extra;

import com.google.android.play.core.install.InstallState;
import com.google.android.play.core.install.InstallStateUpdatedListener;

public final class InstallStateListener implements InstallStateUpdatedListener {

    public final InAppUpdate updater;


    public InstallStateListener(InAppUpdate updater) {
        this.updater = updater;
    }

    @Override
    public void onStateUpdate(InstallState state) {
        InAppUpdate.installStateChanged(updater, state);
    }
}
