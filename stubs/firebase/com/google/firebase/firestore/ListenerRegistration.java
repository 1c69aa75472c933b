// Stand-in for Firebase's Firestore ListenerRegistration (plain, in-process): a snapshot listener that can be stopped.
package com.google.firebase.firestore;

public interface ListenerRegistration {
    void remove();
}
