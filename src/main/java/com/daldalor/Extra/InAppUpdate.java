package com.daldalor.Extra;

import M0.f_2;

import Z2.a_2;

import a3.r_2;

import android.app.Activity;
import android.app.PendingIntent;
import android.content.Context;
import android.graphics.Color;
import android.graphics.Typeface;
import android.util.Log;
import android.view.Gravity;
import android.view.View;
import android.widget.Button;
import android.widget.TextView;

import b3.b_2;

import com.google.android.gms.tasks.Task;
import com.google.android.gms.tasks.TaskCompletionSource;
import com.google.android.gms.tasks.Tasks;
import com.google.android.material.snackbar.SnackbarContentLayout;
import com.google.android.play.core.install.InstallState;

/**
 * Wraps the in-app update manager for one activity. It registers an install-state listener on
 * construction, shows a restart snackbar once the update is downloaded, and unregisters in
 * onDestroy.
 */
public class InAppUpdate {

    private final Z2.b_2 appUpdateManager;
    private final Activity parentActivity;
    private final b_2 stateUpdatedListener = new InstallStateListener(this);

    public interface UpdateCallback {
        void onUpdateAvailable(Z2.b_2 appUpdateManager, a_2 appUpdateInfo);
    }

    public InAppUpdate(Activity activity) {
        this.parentActivity = activity;
        V0.e_2 component;
        // The component is built once per process under this class lock. Using the application
        // context when available keeps the shared component from holding this activity.
        synchronized (Z2.c_2.class) {
            if (Z2.c_2.a == null) {
                Context applicationContext = activity.getApplicationContext();
                f_2 moduleContext = new f_2(applicationContext != null ? applicationContext : activity);
                Z2.c_2.a = new V0.e_2(moduleContext);
            }
            component = Z2.c_2.a;
        }
        appUpdateManager = (Z2.b_2) ((a3.c_2) component.b).zza();
        Z2.f_2 manager = (Z2.f_2) appUpdateManager;
        // The locks are taken manager first, then registry, the same order as in onDestroy.
        synchronized (manager) {
            Z2.d_2 listenerRegistry = manager.b;
            synchronized (listenerRegistry) {
                listenerRegistry.a.c("registerListener");
                // Each instance adds its own listener, and it stays registered until onDestroy
                // removes it.
                listenerRegistry.d.add(stateUpdatedListener);
                listenerRegistry.a();
            }
        }
    }

    /**
     * These static bridges let helper classes reach the private handlers.
     */
    public static void popupSnackBarAction(InAppUpdate update, View view) {
        update.onPopupSnackBarAction(view);
    }

    public static void resumeCheck(InAppUpdate update, a_2 appUpdateInfo) {
        update.onResumeCheck(appUpdateInfo);
    }

    public static void installStateChanged(InAppUpdate update, b3.c_2 state) {
        update.onInstallStateChanged(state);
    }

    private void onInstallStateChanged(InstallState state) {
        // 11: the update has been downloaded
        if (((b3.c_2) state).a == 11) {
            popupSnackBarForCompleteUpdate();
        }
    }

    private void onResumeCheck(a_2 appUpdateOptions) {
        // 11: the update has been downloaded
        if (appUpdateOptions.b == 11) {
            popupSnackBarForCompleteUpdate();
        }
    }

    /**
     * Asks for the downloaded update to be completed. With no service connection it logs error -9
     * and returns without posting anything.
     */
    private void onPopupSnackBarAction(View view) {
        Z2.b_2 appUpdateManager = this.appUpdateManager;
        if (appUpdateManager != null) {
            Z2.f_2 manager = (Z2.f_2) appUpdateManager;
            String packageName = manager.c.getPackageName();
            Z2.k_2 service = manager.a;
            r_2 connection = service.a;
            if (connection == null) {
                Object[] errorArgs = {-9};
                a3.k_2 logger = Z2.k_2.e;
                // Logs only when the PlayCore tag is enabled at ERROR (6).
                if (Log.isLoggable("PlayCore", 6)) {
                    Log.e("PlayCore", a3.k_2.d(logger.a, "onError(%d)", errorArgs));
                }
                Tasks.forException(new b3.a_2(-9));
                return;
            }
            Object[] args = {packageName};
            Z2.k_2.e.c("completeUpdate(%s)", args);
            TaskCompletionSource source = new TaskCompletionSource<>();
            Z2.g_2 request = new Z2.g_2(service, source, source, packageName, 1);
            Z2.g_2 postedRequest = new Z2.g_2(connection, source, source, request, 2);
            connection.a().post(postedRequest);
            // The Task is discarded, so success or failure is not reported here.
            source.getTask();
        }
    }

    private void popupSnackBarForCompleteUpdate() {
        T2.l_2 snackbar = T2.l_2.f(parentActivity.findViewById(android.R.id.content), "Update downloaded. Restart to apply changes.", -2);
        snackbar.g("RESTART", view -> onPopupSnackBarAction(view));

        int snackbarTextColor = F.d_2.getColor(parentActivity, android.R.color.holo_green_light);
        int snackbarBackgroundResId = 2131231133;
        int snackbarTextGravity = Gravity.CENTER;
        int snackbarTextSize = 16;

        T2.h_2 snackbarLayout = snackbar.i;
        // Assumes the content layout is the first child; the cast fails otherwise.
        SnackbarContentLayout contentLayout = (SnackbarContentLayout) snackbarLayout.getChildAt(0);
        Button actionButton = contentLayout.getActionView();
        actionButton.setTextColor(snackbarTextColor);
        snackbarLayout.setBackgroundResource(snackbarBackgroundResId);
        // Raises the bar by a third of the window height: a decor height of 1800 px gives -600.
        // Before layout, the height is 0 and there is no offset.
        snackbarLayout.setTranslationY(-parentActivity.getWindow().getDecorView().getHeight() / 3.0f);
        TextView messageView = (TextView) snackbarLayout.findViewById(com.google.android.material.R.id.snackbar_text);
        messageView.setTextAlignment(View.TEXT_ALIGNMENT_CENTER);
        messageView.setGravity(snackbarTextGravity);
        messageView.setTypeface(Typeface.DEFAULT_BOLD);
        messageView.setTextColor(Color.WHITE);
        // Interpreted as 16 sp.
        messageView.setTextSize(snackbarTextSize);
        snackbar.h();
    }

    /**
     * Calls back only when an update is available and an update intent is present. A failed info
     * task and the no-update case both call nothing.
     */
    public void checkForAppUpdate(UpdateCallback callback) {
        Task<a_2> appUpdateInfoTask = ((Z2.f_2) appUpdateManager).a();
        appUpdateInfoTask.addOnSuccessListener(appUpdateInfo -> {
            // 2: an update is available
            boolean isUpdateAvailable = appUpdateInfo.a == 2;
            PendingIntent updateIntent = appUpdateInfo.c;
            boolean isUpdateTypeAllowed = updateIntent != null;
            if (isUpdateAvailable && isUpdateTypeAllowed) {
                callback.onUpdateAvailable(appUpdateManager, appUpdateInfo);
            }
        });
    }

    /**
     * Call this once, from the owning activity's destroy. The lock order matches registration.
     */
    public void onDestroy() {
        Z2.b_2 appUpdateManager = this.appUpdateManager;
        if (appUpdateManager != null) {
            b_2 stateUpdatedListener = this.stateUpdatedListener;
            Z2.f_2 manager = (Z2.f_2) appUpdateManager;
            synchronized (manager) {
                Z2.d_2 listenerRegistry = manager.b;
                synchronized (listenerRegistry) {
                    listenerRegistry.a.c("unregisterListener");
                    if (stateUpdatedListener == null) {
                        throw new NullPointerException("Unregistered Play Core listener should not be null.");
                    }
                    listenerRegistry.d.remove(stateUpdatedListener);
                    listenerRegistry.a();
                }
            }
        }
    }

    /**
     * Re-checks on resume, so a download that finished meanwhile still shows the restart snackbar.
     */
    public void onResume() {
        ((Z2.f_2) appUpdateManager).a()
                .addOnSuccessListener(appUpdateInfo -> {
                    onResumeCheck(appUpdateInfo);
                });
    }


}
