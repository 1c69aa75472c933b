/*
 * Wraps the Play in-app update manager for one activity. checkForAppUpdate reports an update that
 * is available and allowed as IMMEDIATE to a caller callback. Separately, a download reaching
 * DOWNLOADED brings up a restart snackbar, whose action calls completeUpdate to install it. The
 * constructor registers an install state listener, onResume checks the status again, and onDestroy
 * unregisters the listener; public static forwarders give outside callers access to the private
 * handlers.
 */
package com.daldalor.Extra;

import android.app.Activity;
import android.graphics.Color;
import android.graphics.Typeface;
import android.view.Gravity;
import android.view.View;
import android.widget.Button;
import android.widget.TextView;

import androidx.core.content.ContextCompat;

import com.daldalor.R;
import com.google.android.gms.tasks.Task;
import com.google.android.material.snackbar.Snackbar;
import com.google.android.material.snackbar.SnackbarContentLayout;
import com.google.android.play.core.appupdate.AppUpdateInfo;
import com.google.android.play.core.appupdate.AppUpdateManager;
import com.google.android.play.core.appupdate.AppUpdateManagerFactory;
import com.google.android.play.core.install.InstallState;
import com.google.android.play.core.install.InstallStateUpdatedListener;
import com.google.android.play.core.install.model.AppUpdateType;
import com.google.android.play.core.install.model.InstallStatus;
import com.google.android.play.core.install.model.UpdateAvailability;

public class InAppUpdate {

    private final AppUpdateManager appUpdateManager;
    private final Activity parentActivity;
    /**
     * Kept in a field so that onDestroy can unregister the same instance that was registered; a
     * new instance there would not match.
     */
    private final InstallStateUpdatedListener stateUpdatedListener = new InstallStateListener(this);

    /**
     * Called only when both checks in checkForAppUpdate pass; it is not called when no update
     * qualifies or when fetching the info fails.
     */
    public interface UpdateCallback {
        void onUpdateAvailable(AppUpdateManager appUpdateManager, AppUpdateInfo appUpdateInfo);
    }

    public InAppUpdate(Activity activity) {
        this.parentActivity = activity;
        appUpdateManager = AppUpdateManagerFactory.create(activity);
        // From here until onDestroy the manager reports install state changes to this object.
        appUpdateManager.registerListener(stateUpdatedListener);
    }

    public static void popupSnackBarAction(InAppUpdate update, View view) {
        update.onPopupSnackBarAction(view);
    }

    public static void resumeCheck(InAppUpdate update, AppUpdateInfo appUpdateInfo) {
        update.onResumeCheck(appUpdateInfo);
    }

    public static void installStateChanged(InAppUpdate update, InstallState state) {
        update.onInstallStateChanged(state);
    }

    private void onInstallStateChanged(InstallState state) {
        // Only DOWNLOADED acts; pending, downloading, installing, failed and other states are
        // ignored.
        if (state.installStatus() == InstallStatus.DOWNLOADED) {
            popupSnackBarForCompleteUpdate();
        }
    }

    private void onResumeCheck(AppUpdateInfo appUpdateInfo) {
        // Applies the same check to the status fetched on resume, so the prompt comes back after
        // returning to the activity while the update is still waiting; each such resume shows
        // another snackbar.
        if (appUpdateInfo.installStatus() == InstallStatus.DOWNLOADED) {
            popupSnackBarForCompleteUpdate();
        }
    }

    /**
     * Asks for the downloaded update to be completed.
     */
    private void onPopupSnackBarAction(View view) {
        if (appUpdateManager != null) {
            appUpdateManager.completeUpdate();
        }
    }

    private void popupSnackBarForCompleteUpdate() {
        // LENGTH_INDEFINITE keeps the prompt on screen until the action is tapped or the snackbar
        // is dismissed another way.
        Snackbar snackbar = Snackbar.make(parentActivity.findViewById(android.R.id.content), "Update downloaded. Restart to apply changes.", Snackbar.LENGTH_INDEFINITE);
        snackbar.setAction("RESTART", view -> onPopupSnackBarAction(view));

        int snackbarTextColor = ContextCompat.getColor(parentActivity, android.R.color.holo_green_light);
        int snackbarBackgroundResId = R.drawable.snackbar_center_bg;
        int snackbarTextGravity = Gravity.CENTER;
        int snackbarTextSize = 16;

        Snackbar.SnackbarLayout snackbarLayout = (Snackbar.SnackbarLayout) snackbar.getView();
        // Depends on the first child of the snackbar layout being a SnackbarContentLayout; any
        // other structure throws ClassCastException here.
        SnackbarContentLayout contentLayout = (SnackbarContentLayout) snackbarLayout.getChildAt(0);
        Button actionButton = contentLayout.getActionView();
        actionButton.setTextColor(snackbarTextColor);
        snackbarLayout.setBackgroundResource(snackbarBackgroundResId);
        // Lifts the bar by a third of the window height; e.g. a 2400 px decor view moves it up 800
        // px. If the decor view has not been laid out its height is 0 and the bar does not move.
        snackbarLayout.setTranslationY(-parentActivity.getWindow().getDecorView().getHeight() / 3.0f);
        TextView messageView = snackbarLayout.findViewById(com.google.android.material.R.id.snackbar_text);
        messageView.setTextAlignment(View.TEXT_ALIGNMENT_CENTER);
        messageView.setGravity(snackbarTextGravity);
        messageView.setTypeface(Typeface.DEFAULT_BOLD);
        messageView.setTextColor(Color.WHITE);
        // TextView.setTextSize(float) reads the value in sp, so this is 16 sp.
        messageView.setTextSize(snackbarTextSize);
        snackbar.show();
    }

    public void checkForAppUpdate(UpdateCallback callback) {
        Task<AppUpdateInfo> appUpdateInfoTask = appUpdateManager.getAppUpdateInfo();
        appUpdateInfoTask.addOnSuccessListener(appUpdateInfo -> {
            // An update that is available but not allowed as IMMEDIATE produces no callback;
            // because only a success listener is attached, a failed request produces none either.
            boolean isUpdateAvailable = appUpdateInfo.updateAvailability() == UpdateAvailability.UPDATE_AVAILABLE;
            boolean isUpdateTypeAllowed = appUpdateInfo.isUpdateTypeAllowed(AppUpdateType.IMMEDIATE);
            if (isUpdateAvailable && isUpdateTypeAllowed) {
                callback.onUpdateAvailable(appUpdateManager, appUpdateInfo);
            }
        });
    }

    /**
     * Call this once, from the owning activity's destroy.
     */
    public void onDestroy() {
        if (appUpdateManager != null) {
            appUpdateManager.unregisterListener(stateUpdatedListener);
        }
    }

    /**
     * Fetches fresh info on each call and checks only whether a download is already complete, not
     * whether an update is available.
     */
    public void onResume() {
        appUpdateManager.getAppUpdateInfo()
                .addOnSuccessListener(appUpdateInfo -> {
                    onResumeCheck(appUpdateInfo);
                });
    }


}
