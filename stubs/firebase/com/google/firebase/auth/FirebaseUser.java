// Stand-in for Firebase Auth's FirebaseUser (plain, in-process): an account kept by the FirebaseAuth stand-in.
package com.google.firebase.auth;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

public class FirebaseUser {
    private final String uid;
    private final String email;

    FirebaseUser(@NonNull String uid, @NonNull String email) {
        this.uid = uid;
        this.email = email;
    }

    @NonNull
    public String getUid() {
        return uid;
    }

    /** A new e-mail account has no display name until one is set. */
    @Nullable
    public String getDisplayName() {
        return null;
    }

    @Nullable
    public String getEmail() {
        return email;
    }
}
