/*
 * Adapts LauncherActivity to two callback interfaces at once. An available update reported by the
 * in-app update check is passed to startUpdateFlow together with its manager and info, and an
 * activity result is passed to onUpdateActivityResult; both calls go to static methods with the
 * stored owner.
 */
package com.daldalor.Launcher;

import androidx.activity.result.ActivityResult;
import androidx.activity.result.ActivityResultCallback;

import com.daldalor.Extra.InAppUpdate;
import com.google.android.play.core.appupdate.AppUpdateInfo;
import com.google.android.play.core.appupdate.AppUpdateManager;

public final class LauncherUpdateCallback implements InAppUpdate.UpdateCallback, ActivityResultCallback<ActivityResult> {

    public final LauncherActivity owner;

    public LauncherUpdateCallback(LauncherActivity owner) {
        this.owner = owner;
    }

    @Override
    public void onActivityResult(ActivityResult updateResult) {
        LauncherActivity.onUpdateActivityResult(this.owner, updateResult);
    }

    @Override
    public void onUpdateAvailable(AppUpdateManager appUpdateManager, AppUpdateInfo appUpdateInfo) {
        LauncherActivity.startUpdateFlow(this.owner, appUpdateManager, appUpdateInfo);
    }
}
