// Stand-in for the unavailable firebase-firestore library: the error a snapshot listener can
// receive. The in-memory database never fails, so none is raised here.
package com.google.firebase.firestore;

import com.google.firebase.FirebaseException;

public class FirebaseFirestoreException extends FirebaseException {

    public FirebaseFirestoreException(String detailMessage) {
        // No error code here, unlike Firestore's exception, which also carries a Code that
        // getCode() returns.
        super(detailMessage);
    }
}
