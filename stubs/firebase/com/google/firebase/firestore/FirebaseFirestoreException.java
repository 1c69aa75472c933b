// Stand-in for Firebase's FirebaseFirestoreException (plain, in-process): a failed Firestore operation.
package com.google.firebase.firestore;

import androidx.annotation.NonNull;

public class FirebaseFirestoreException extends Exception {
    public FirebaseFirestoreException(@NonNull String detailMessage) {
        super(detailMessage);
    }
}
