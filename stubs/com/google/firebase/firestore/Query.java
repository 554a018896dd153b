// Stand-in for the unavailable firebase-firestore library: a query over one collection of the
// in-memory database (see FirebaseFirestore), with ordering, a start cursor and a limit. As in
// Firestore, documents without an ordered field are left out and ties go by document id.
package com.google.firebase.firestore;

import com.google.android.gms.tasks.Task;
import com.google.android.gms.tasks.Tasks;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;
import java.util.Map;

/**
 * Each builder call returns a new Query. Running a query lists one collection and drops documents
 * that lack an ordered field or do not sort after the cursor. It then sorts by the order fields
 * and then by id, and cuts the result to the limit.
 */
public class Query {

    public enum Direction {
        ASCENDING,
        DESCENDING
    }

    final FirebaseFirestore firestore;
    final String path;
    private final List<String> orderFields;
    private final List<Direction> orderDirections;
    private final DocumentSnapshot startAfter;
    private final long limit;

    Query(FirebaseFirestore firestore, String path) {
        this(firestore, path, new ArrayList<>(), new ArrayList<>(), null, -1);
    }

    private Query(FirebaseFirestore firestore, String path, List<String> orderFields,
                  List<Direction> orderDirections, DocumentSnapshot startAfter, long limit) {
        this.firestore = firestore;
        this.path = path;
        this.orderFields = orderFields;
        this.orderDirections = orderDirections;
        this.startAfter = startAfter;
        this.limit = limit;
    }

    public Query orderBy(String field, Direction direction) {
        List<String> fields = new ArrayList<>(orderFields);
        List<Direction> directions = new ArrayList<>(orderDirections);
        fields.add(field);
        directions.add(direction);
        return new Query(firestore, path, fields, directions, startAfter, limit);
    }

    public Query limit(long limit) {
        if (limit <= 0) {
            throw new IllegalArgumentException("Invalid Query. Query limit (" + limit + ") is invalid. Limit must be positive.");
        }
        return new Query(firestore, path, orderFields, orderDirections, startAfter, limit);
    }

    /**
     * Starts after the given document's position in this query's order.
     */
    public Query startAfter(DocumentSnapshot snapshot) {
        return new Query(firestore, path, orderFields, orderDirections, snapshot, limit);
    }

    public Task<QuerySnapshot> get() {
        // The Task is already complete when returned, whereas the real SDK's Task completes only
        // after the read finishes.
        return Tasks.forResult(new QuerySnapshot(run(), null));
    }

    public ListenerRegistration addSnapshotListener(EventListener<QuerySnapshot> listener) {
        FirebaseFirestore.Watch watch = new FirebaseFirestore.Watch(this, listener);
        firestore.addWatch(watch);
        return watch;
    }

    List<DocumentSnapshot> run() {
        List<DocumentSnapshot> result = new ArrayList<>();
        for (Map.Entry<String, Map<String, Object>> entry : firestore.list(path).entrySet()) {
            if (entry.getValue().keySet().containsAll(orderFields)) {
                DocumentSnapshot doc = new DocumentSnapshot(
                        new DocumentReference(firestore, path + "/" + entry.getKey()), entry.getValue());
                if (startAfter == null || compare(doc, startAfter) > 0) {
                    result.add(doc);
                }
            }
        }
        Collections.sort(result, this::compare);
        if (limit >= 0 && result.size() > limit) {
            result = new ArrayList<>(result.subList(0, (int) limit));
        }
        return result;
    }

    private int compare(DocumentSnapshot a, DocumentSnapshot b) {
        for (int i = 0; i < orderFields.size(); i++) {
            int c = FirebaseFirestore.compareValues(a.get(orderFields.get(i)), b.get(orderFields.get(i)));
            if (c != 0) {
                return orderDirections.get(i) == Direction.DESCENDING ? -c : c;
            }
        }
        int c = a.getId().compareTo(b.getId());
        boolean descending = !orderDirections.isEmpty()
                && orderDirections.get(orderDirections.size() - 1) == Direction.DESCENDING;
        return descending ? -c : c;
    }
}
