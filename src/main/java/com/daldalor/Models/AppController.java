/*
 * Application subclass whose only added startup step, after the base class setup, passes this
 * application as context to FirebaseApp.
 */
package com.daldalor.Models;

import android.app.Application;

import com.google.firebase.FirebaseApp;

public final class AppController extends Application {

    /**
     * Initializes Firebase when the process starts.
     */
    @Override
    public void onCreate() {
        super.onCreate();
        FirebaseApp.initializeApp(this);
    }
}
