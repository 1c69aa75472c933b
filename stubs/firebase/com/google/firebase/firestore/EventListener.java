// Stand-in for Firebase's Firestore EventListener (plain, in-process): receives snapshot events.
package com.google.firebase.firestore;

import androidx.annotation.Nullable;

public interface EventListener<T> {
    void onEvent(@Nullable T value, @Nullable FirebaseFirestoreException error);
}
