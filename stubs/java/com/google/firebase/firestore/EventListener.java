// Stand-in for Cloud Firestore (the shop's database server, which can't be had here): an in-memory
// replacement. Receives snapshots on the main thread.
package com.google.firebase.firestore;

public interface EventListener<T> {
    void onEvent(T value, FirebaseFirestoreException error);
}
