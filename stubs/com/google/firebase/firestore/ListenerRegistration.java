// Stand-in for the unavailable firebase-firestore library: stops a snapshot listener.
package com.google.firebase.firestore;

public interface ListenerRegistration {
    void remove();
}
