package com.daldalor.Launcher;

import com.daldalor.Extra.InAppUpdate;

public final class LauncherUpdateCallback implements InAppUpdate.UpdateCallback, e.b_2 {

    public final LauncherActivity owner;

    public LauncherUpdateCallback(LauncherActivity owner) {
        this.owner = owner;
    }

    @Override
    public void a(Object updateResult) {
        LauncherActivity.onUpdateActivityResult(this.owner, (e.a_2) updateResult);
    }

    @Override
    public void onUpdateAvailable(Z2.b_2 updateInfo, Z2.a_2 updateOptions) {
        LauncherActivity.startUpdateFlow(this.owner, updateInfo, updateOptions);
    }
}
