// Stand-in for Firebase's Realtime Database entry point (plain, in-process): holds the persistence setting, hands out references.
package com.google.firebase.database;

import androidx.annotation.NonNull;

public class FirebaseDatabase {
    private static FirebaseDatabase instance;
    private boolean persistenceEnabled;

    private FirebaseDatabase() {}

    @NonNull
    public static synchronized FirebaseDatabase getInstance() {
        if (instance == null) instance = new FirebaseDatabase();
        return instance;
    }

    public synchronized void setPersistenceEnabled(boolean isEnabled) {
        persistenceEnabled = isEnabled;
    }

    @NonNull
    public DatabaseReference getReference(@NonNull String path) {
        return new DatabaseReference(path);
    }
}
