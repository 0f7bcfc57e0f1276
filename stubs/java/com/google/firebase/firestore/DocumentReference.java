// Stand-in for Cloud Firestore (the shop's database server, which can't be had here): an in-memory
// replacement. A document by path; writes apply to the store at once and their Task is complete.
package com.google.firebase.firestore;

import com.google.android.gms.tasks.Task;
import com.google.android.gms.tasks.Tasks;
import java.util.Collections;
import java.util.Map;

public class DocumentReference {
    final FirebaseFirestore firestore;
    final String path;

    DocumentReference(FirebaseFirestore firestore, String path) {
        this.firestore = firestore;
        this.path = path;
    }

    public String getId() {
        return path.substring(path.lastIndexOf('/') + 1);
    }

    public CollectionReference collection(String collectionPath) {
        return new CollectionReference(firestore, path + "/" + collectionPath);
    }

    public Task<DocumentSnapshot> get() {
        return Tasks.forResult(firestore.snapshot(path));
    }

    /** Replaces the whole document. */
    public Task<Void> set(Object data) {
        return write("set", CustomClassMapper.toMap(data));
    }

    /** Changes the given (dotted) field; fails when the document doesn't exist. */
    public Task<Void> update(String field, Object value) {
        return write("update", CustomClassMapper.toMap(Collections.singletonMap(field, value)));
    }

    public Task<Void> delete() {
        return write("delete", null);
    }

    public ListenerRegistration addSnapshotListener(EventListener<DocumentSnapshot> listener) {
        return firestore.listen(path, () -> firestore.snapshot(path), listener);
    }

    private Task<Void> write(String kind, Map<String, Object> fields) {
        return firestore.commit(Collections.singletonList(new Object[] {path, kind, fields}));
    }
}
