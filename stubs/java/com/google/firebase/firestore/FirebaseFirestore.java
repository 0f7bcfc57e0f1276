// Stand-in for Cloud Firestore (the shop's database server, which can't be had here): an in-memory
// replacement. One store per process, seeded once from /firestore-seed.json
// ({"collection": {"docId": {fields}}}). Writes apply at once; listeners are posted to the main looper.
package com.google.firebase.firestore;

import android.os.Handler;
import android.os.Looper;
import com.google.android.gms.tasks.Task;
import com.google.android.gms.tasks.Tasks;
import java.io.InputStream;
import java.nio.charset.StandardCharsets;
import java.util.ArrayList;
import java.util.Iterator;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.TreeMap;
import java.util.function.Supplier;
import org.json.JSONArray;
import org.json.JSONObject;

/**
 * Keeps every document of the process in one map, filled on the first getInstance(); unlike the
 * real client, this needs no initialized Firebase app. Reads hand out copies. commit() builds all
 * results in a pending map before touching the store, so a failed update leaves every document as
 * it was. Each matching listener takes its snapshot synchronously inside commit(), or inside
 * listen() for the first one.
 */
public class FirebaseFirestore {
    private static FirebaseFirestore instance;
    // Document path ("clients/u1/addresses/a1") -> fields; sorted, so a collection lists by document id.
    private final TreeMap<String, Map<String, Object>> docs = new TreeMap<>();
    // Each listener's refresh, with the document path it watches.
    private final Map<Runnable, String> listeners = new LinkedHashMap<>();

    public static synchronized FirebaseFirestore getInstance() {
        if (instance == null) {
            instance = new FirebaseFirestore();
            instance.seed();
        }
        return instance;
    }

    public CollectionReference collection(String collectionPath) {
        return new CollectionReference(this, collectionPath);
    }

    public WriteBatch batch() {
        return new WriteBatch(this);
    }

    @SuppressWarnings("unchecked")
    private void seed() {
        try (InputStream in = FirebaseFirestore.class.getResourceAsStream("/firestore-seed.json")) {
            if (in == null) return;
            JSONObject root = new JSONObject(new String(in.readAllBytes(), StandardCharsets.UTF_8));
            for (Iterator<String> c = root.keys(); c.hasNext(); ) {
                String collection = c.next();
                JSONObject collectionDocs = root.getJSONObject(collection);
                for (Iterator<String> d = collectionDocs.keys(); d.hasNext(); ) {
                    String id = d.next();
                    docs.put(collection + "/" + id, (Map<String, Object>) fromJson(collectionDocs.get(id)));
                }
            }
        } catch (Exception e) {
            throw new IllegalStateException("firestore-seed.json ilegible", e);
        }
    }

    private static Object fromJson(Object json) throws Exception {
        if (json instanceof JSONObject) {
            Map<String, Object> map = new LinkedHashMap<>();
            for (Iterator<String> k = ((JSONObject) json).keys(); k.hasNext(); ) {
                String key = k.next();
                map.put(key, fromJson(((JSONObject) json).get(key)));
            }
            return map;
        }
        if (json instanceof JSONArray) {
            List<Object> list = new ArrayList<>();
            for (int i = 0; i < ((JSONArray) json).length(); i++) list.add(fromJson(((JSONArray) json).get(i)));
            return list;
        }
        if (json instanceof Integer || json instanceof Long) return ((Number) json).longValue();
        if (json instanceof Number) return ((Number) json).doubleValue();
        return json == JSONObject.NULL ? null : json;
    }

    static String parent(String path) {
        return path.substring(0, Math.max(path.lastIndexOf('/'), 0));
    }

    @SuppressWarnings("unchecked")
    DocumentSnapshot snapshot(String path) {
        Map<String, Object> data = docs.get(path);
        return new DocumentSnapshot(this, path, (Map<String, Object>) CustomClassMapper.copy(data));
    }

    @SuppressWarnings("unchecked")
    List<QueryDocumentSnapshot> documents(String collectionPath) {
        List<QueryDocumentSnapshot> out = new ArrayList<>();
        for (Map.Entry<String, Map<String, Object>> e : docs.entrySet()) {
            if (parent(e.getKey()).equals(collectionPath)) {
                out.add(new QueryDocumentSnapshot(this, e.getKey(), (Map<String, Object>) CustomClassMapper.copy(e.getValue())));
            }
        }
        return out;
    }

    /**
     * Applies the writes all together (none if an update finds no document) and refreshes the
     * listeners of what they touched. Each write is {path, "set" | "update" | "delete", fields};
     * update fields are keyed by dotted paths.
     */
    @SuppressWarnings("unchecked")
    Task<Void> commit(List<Object[]> writes) {
        Map<String, Map<String, Object>> pending = new LinkedHashMap<>();
        for (Object[] w : writes) {
            String path = (String) w[0];
            Map<String, Object> fields = (Map<String, Object>) CustomClassMapper.copy(w[2]);
            if ("update".equals(w[1])) {
                Map<String, Object> current = pending.containsKey(path) ? pending.get(path) : docs.get(path);
                if (current == null) {
                    // Unlike Firestore, which reports this case with the NOT_FOUND code, this
                    // exception carries only a message.
                    return Tasks.forException(new FirebaseFirestoreException("No existe el documento " + path));
                }
                Map<String, Object> updated = (Map<String, Object>) CustomClassMapper.copy(current);
                for (Map.Entry<String, Object> f : fields.entrySet()) setPath(updated, f.getKey(), f.getValue());
                pending.put(path, updated);
            } else {
                pending.put(path, fields); // null for a delete
            }
        }
        for (Map.Entry<String, Map<String, Object>> p : pending.entrySet()) {
            if (p.getValue() == null) docs.remove(p.getKey());
            else docs.put(p.getKey(), p.getValue());
        }
        for (Map.Entry<Runnable, String> l : new ArrayList<>(listeners.entrySet())) {
            for (String path : pending.keySet()) {
                if (l.getValue().equals(path)) {
                    l.getKey().run();
                    break;
                }
            }
        }
        return Tasks.forResult(null);
    }

    // Sets a dotted field path ("a.b.c"), making the maps on the way as Firestore does.
    @SuppressWarnings("unchecked")
    private static void setPath(Map<String, Object> map, String path, Object value) {
        String[] parts = path.split("\\.");
        for (int i = 0; i < parts.length - 1; i++) {
            Object next = map.get(parts[i]);
            if (!(next instanceof Map)) {
                next = new LinkedHashMap<String, Object>();
                map.put(parts[i], next);
            }
            map = (Map<String, Object>) next;
        }
        map.put(parts[parts.length - 1], value);
    }

    /** Delivers a snapshot now and after every write to the watched document. */
    <T> ListenerRegistration listen(String watchedPath, Supplier<T> snapshot, EventListener<T> listener) {
        Runnable[] refresh = new Runnable[1];
        refresh[0] = () -> {
            T value = snapshot.get();
            new Handler(Looper.getMainLooper()).post(() -> {
                if (listeners.containsKey(refresh[0])) listener.onEvent(value, null);
            });
        };
        listeners.put(refresh[0], watchedPath);
        refresh[0].run();
        return () -> listeners.remove(refresh[0]);
    }
}
