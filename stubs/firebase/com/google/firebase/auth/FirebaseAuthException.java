// Stand-in for Firebase Auth's FirebaseAuthException (plain, in-process): a refused auth request.
package com.google.firebase.auth;

import androidx.annotation.NonNull;

public class FirebaseAuthException extends Exception {
    public FirebaseAuthException(@NonNull String detailMessage) {
        super(detailMessage);
    }
}
