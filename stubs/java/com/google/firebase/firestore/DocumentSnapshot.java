// Stand-in for Cloud Firestore (the shop's database server, which can't be had here): an in-memory
// replacement. A document's data at one moment (a private copy; missing documents have none).
package com.google.firebase.firestore;

import java.util.Map;

/**
 * Holds a document's fields as nested maps and lists and reads dotted paths by walking those maps.
 * A private MISSING marker lets has() tell an absent field from one stored as null, though get()
 * returns null for both.
 */
public class DocumentSnapshot {
    private static final Object MISSING = new Object();
    private final FirebaseFirestore firestore;
    private final String path;
    private final Map<String, Object> data;

    DocumentSnapshot(FirebaseFirestore firestore, String path, Map<String, Object> data) {
        this.firestore = firestore;
        this.path = path;
        this.data = data;
    }

    public String getId() {
        return path.substring(path.lastIndexOf('/') + 1);
    }

    public boolean exists() {
        return data != null;
    }

    @SuppressWarnings("unchecked")
    public Map<String, Object> getData() {
        return (Map<String, Object>) CustomClassMapper.copy(data);
    }

    /** The value at a field or dotted path ("currentStatus.status"), null when absent. */
    public Object get(String field) {
        Object v = lookup(field);
        return v == MISSING ? null : CustomClassMapper.copy(v);
    }

    boolean has(String field) {
        return lookup(field) != MISSING;
    }

    private Object lookup(String field) {
        Object v = data;
        for (String part : field.split("\\.")) {
            if (!(v instanceof Map) || !((Map<?, ?>) v).containsKey(part)) return MISSING;
            v = ((Map<?, ?>) v).get(part);
        }
        return v;
    }

    public String getString(String field) {
        return (String) get(field);
    }

    public Long getLong(String field) {
        Number n = (Number) get(field);
        return n == null ? null : n.longValue();
    }

    public Double getDouble(String field) {
        Number n = (Number) get(field);
        return n == null ? null : n.doubleValue();
    }

    public Boolean getBoolean(String field) {
        return (Boolean) get(field);
    }

    public <T> T toObject(Class<T> valueType) {
        return data == null ? null : valueType.cast(CustomClassMapper.deserialize(data, valueType, getId()));
    }

    public DocumentReference getReference() {
        return new DocumentReference(firestore, path);
    }
}
