// Stand-in for Firebase Auth's AuthResult (plain, in-process): the outcome of a sign-up.
package com.google.firebase.auth;

import androidx.annotation.Nullable;

public interface AuthResult {
    @Nullable
    FirebaseUser getUser();
}
