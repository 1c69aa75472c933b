// Stand-in for Firebase's FirebaseApp (plain, in-process): one app per process, nothing to configure.
package com.google.firebase;

import android.content.Context;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

public class FirebaseApp {
    private static FirebaseApp app;

    private FirebaseApp() {}

    @Nullable
    public static synchronized FirebaseApp initializeApp(@NonNull Context context) {
        if (app == null) app = new FirebaseApp();
        return app;
    }
}
