// Stand-in for Cloud Firestore (the shop's database server, which can't be had here): an in-memory
// replacement. remove() stops a snapshot listener, including snapshots already posted.
package com.google.firebase.firestore;

public interface ListenerRegistration {
    void remove();
}
