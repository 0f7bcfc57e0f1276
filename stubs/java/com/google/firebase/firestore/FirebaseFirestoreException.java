// Stand-in for Cloud Firestore (the shop's database server, which can't be had here): an in-memory
// replacement. The error of a failed operation (an update of a missing document).
package com.google.firebase.firestore;

public class FirebaseFirestoreException extends Exception {
    public FirebaseFirestoreException(String message) {
        super(message);
    }
}
