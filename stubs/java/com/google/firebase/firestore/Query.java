// Stand-in for Cloud Firestore (the shop's database server, which can't be had here): an in-memory
// replacement. A query over one collection: equality filters, ordering, limit.
package com.google.firebase.firestore;

import com.google.android.gms.tasks.Task;
import com.google.android.gms.tasks.Tasks;
import java.util.ArrayList;
import java.util.List;
import java.util.Map;

/**
 * Each builder call returns a new query, and get() evaluates it against the store as it is then.
 * Filters and the ordered fields pick the documents, the orders sort them, and the limit cuts the
 * list.
 */
public class Query {
    public enum Direction { ASCENDING, DESCENDING }

    final FirebaseFirestore firestore;
    final String path;
    private final List<Object[]> filters; // {field, value}
    private final List<Object[]> orders; // {field, Direction}
    private final long limit;

    Query(FirebaseFirestore firestore, String path) {
        this(firestore, path, new ArrayList<>(), new ArrayList<>(), -1);
    }

    private Query(FirebaseFirestore firestore, String path, List<Object[]> filters, List<Object[]> orders, long limit) {
        this.firestore = firestore;
        this.path = path;
        this.filters = filters;
        this.orders = orders;
        this.limit = limit;
    }

    public Query whereEqualTo(String field, Object value) {
        List<Object[]> f = new ArrayList<>(filters);
        f.add(new Object[] {field, CustomClassMapper.serialize(value)});
        return new Query(firestore, path, f, orders, limit);
    }

    public Query orderBy(String field, Direction direction) {
        List<Object[]> o = new ArrayList<>(orders);
        o.add(new Object[] {field, direction});
        return new Query(firestore, path, filters, o, limit);
    }

    public Query limit(long limit) {
        return new Query(firestore, path, filters, orders, limit);
    }

    public Task<QuerySnapshot> get() {
        return Tasks.forResult(run());
    }

    private QuerySnapshot run() {
        List<QueryDocumentSnapshot> out = new ArrayList<>();
        for (QueryDocumentSnapshot doc : firestore.documents(path)) {
            boolean keep = true;
            for (Object[] f : filters) keep &= doc.has((String) f[0]) && compare(doc.get((String) f[0]), f[1]) == 0;
            // Like Firestore, ordering by a field leaves out the documents that lack it.
            for (Object[] o : orders) keep &= doc.has((String) o[0]);
            if (keep) out.add(doc);
        }
        out.sort((a, b) -> {
            for (Object[] o : orders) {
                int c = compare(a.get((String) o[0]), b.get((String) o[0]));
                if (c != 0) return o[1] == Direction.DESCENDING ? -c : c;
            }
            return 0; // stable sort: ties stay in document id order
        });
        return new QuerySnapshot(limit >= 0 && out.size() > limit ? out.subList(0, (int) limit) : out);
    }

    // Firestore's order across types: null, booleans, numbers, strings, then lists and maps.
    private static int compare(Object a, Object b) {
        int ra = rank(a), rb = rank(b);
        if (ra != rb) return Integer.compare(ra, rb);
        if (a instanceof Boolean) return Boolean.compare((Boolean) a, (Boolean) b);
        if (a instanceof Long && b instanceof Long) return Long.compare((Long) a, (Long) b);
        if (a instanceof Number) return Double.compare(((Number) a).doubleValue(), ((Number) b).doubleValue());
        if (a == null || a.equals(b)) return 0;
        // Lists, maps and other values are compared by their toString() text, unlike Firestore,
        // which compares arrays element by element and maps by their entries.
        return a.toString().compareTo(b.toString());
    }

    private static int rank(Object v) {
        if (v == null) return 0;
        if (v instanceof Boolean) return 1;
        if (v instanceof Number) return 2;
        if (v instanceof String) return 3;
        return v instanceof Map ? 5 : 4;
    }
}
