// Stand-in for Cloud Firestore (the shop's database server, which can't be had here): an in-memory
// replacement. Updates collected here apply all together on commit(), or none if one fails.
package com.google.firebase.firestore;

import com.google.android.gms.tasks.Task;
import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

public class WriteBatch {
    private final FirebaseFirestore firestore;
    private final List<Object[]> writes = new ArrayList<>();

    WriteBatch(FirebaseFirestore firestore) {
        this.firestore = firestore;
    }

    public WriteBatch update(DocumentReference ref, String field, Object value) {
        writes.add(new Object[] {ref.path, "update", CustomClassMapper.toMap(Collections.singletonMap(field, value))});
        return this;
    }

    public Task<Void> commit() {
        return firestore.commit(writes);
    }
}
