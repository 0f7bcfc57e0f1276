// Stand-in for Cloud Firestore (the shop's database server, which can't be had here): an in-memory
// replacement. A document in a query result, so it always exists (getData is never null).
package com.google.firebase.firestore;

import java.util.Map;

public class QueryDocumentSnapshot extends DocumentSnapshot {
    QueryDocumentSnapshot(FirebaseFirestore firestore, String path, Map<String, Object> data) {
        super(firestore, path, data);
    }
}
