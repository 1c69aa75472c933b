// Stand-in for Firebase's Realtime Database DatabaseReference (plain, in-process): a path and its keep-synced flag.
package com.google.firebase.database;

import androidx.annotation.NonNull;

public class DatabaseReference {
    private final String path;
    private boolean keepSynced;

    DatabaseReference(@NonNull String path) {
        this.path = path;
    }

    public void keepSynced(boolean keepSynced) {
        this.keepSynced = keepSynced;
    }
}
