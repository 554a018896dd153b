// Stand-in for the unavailable firebase-firestore library: an in-memory document database holding
// only the calls this app makes. Documents live in this process only. A write is applied at once
// and its Task is already complete; as with the real SDK, Task listeners added without an executor
// and snapshot listeners run on the main looper. Stored values come back as Firestore returns
// them: a Date as a Timestamp, whole numbers as Long, Float as Double, maps and lists copied.
// Test hook: resetForTests() drops every document and snapshot listener.
package com.google.firebase.firestore;

import android.os.Handler;
import android.os.Looper;

import com.google.firebase.Timestamp;

import java.util.ArrayList;
import java.util.Collection;
import java.util.Date;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.Random;
import java.util.TreeMap;

public class FirebaseFirestore {

    private static FirebaseFirestore instance;

    private static final String ID_CHARS =
            "ABCDEFGHIJKLMNOPQRSTUVWXYZabcdefghijklmnopqrstuvwxyz0123456789";
    private static final Random RANDOM = new Random();

    // Full document path, e.g. "stations/s/users/u/messages/m", to its stored fields.
    private final TreeMap<String, Map<String, Object>> documents = new TreeMap<>();
    private final List<Watch> watches = new ArrayList<>();

    private FirebaseFirestore() {
    }

    public static synchronized FirebaseFirestore getInstance() {
        if (instance == null) {
            instance = new FirebaseFirestore();
        }
        return instance;
    }

    /**
     * Test hook, not part of the real API: forgets all documents and snapshot listeners.
     */
    public static synchronized void resetForTests() {
        if (instance != null) {
            synchronized (instance) {
                instance.documents.clear();
                for (Watch watch : instance.watches) {
                    watch.active = false;
                }
                instance.watches.clear();
            }
        }
    }

    public CollectionReference collection(String collectionPath) {
        return new CollectionReference(this, checkSegment(collectionPath));
    }

    // ---- storage used by the references and queries of this package ----

    static String checkSegment(String segment) {
        if (segment == null) {
            throw new NullPointerException("Provided path must not be null.");
        }
        // A slash is refused here; Firestore itself accepts slash-separated paths with the right
        // number of segments.
        if (segment.isEmpty() || segment.contains("/")) {
            throw new IllegalArgumentException("Invalid path segment: \"" + segment + "\"");
        }
        return segment;
    }

    static String autoId() {
        StringBuilder id = new StringBuilder();
        for (int i = 0; i < 20; i++) {
            id.append(ID_CHARS.charAt(RANDOM.nextInt(ID_CHARS.length())));
        }
        return id.toString();
    }

    synchronized Map<String, Object> read(String documentPath) {
        Map<String, Object> fields = documents.get(documentPath);
        return fields == null ? null : fields(fields);
    }

    /**
     * Replaces the document, or merges the given fields into it when merge is true.
     */
    void write(String documentPath, Map<String, Object> data, boolean merge) {
        synchronized (this) {
            Map<String, Object> stored = documents.get(documentPath);
            if (merge && stored != null) {
                mergeInto(stored, data);
            } else {
                documents.put(documentPath, data);
            }
        }
        notifyWatches(documentPath.substring(0, documentPath.lastIndexOf('/')));
    }

    /**
     * Id and fields of every document directly inside the collection, in document id order.
     */
    synchronized Map<String, Map<String, Object>> list(String collectionPath) {
        Map<String, Map<String, Object>> result = new TreeMap<>();
        String prefix = collectionPath + "/";
        for (Map.Entry<String, Map<String, Object>> entry
                : documents.subMap(prefix, prefix + Character.MAX_VALUE).entrySet()) {
            String id = entry.getKey().substring(prefix.length());
            if (!id.contains("/")) {
                result.put(id, fields(entry.getValue()));
            }
        }
        return result;
    }

    synchronized void addWatch(Watch watch) {
        watches.add(watch);
        post(watch);
    }

    synchronized void removeWatch(Watch watch) {
        watches.remove(watch);
    }

    private synchronized void notifyWatches(String collectionPath) {
        for (Watch watch : watches) {
            if (watch.query.path.equals(collectionPath)) {
                post(watch);
            }
        }
    }

    private static void post(Watch watch) {
        new Handler(Looper.getMainLooper()).post(watch::deliver);
    }

    // ---- values ----

    /**
     * Checks that data is a map of fields and converts it to the stored form.
     */
    @SuppressWarnings("unchecked")
    static Map<String, Object> toFields(Object data) {
        if (!(data instanceof Map)) {
            throw new IllegalArgumentException("Only maps of fields can be stored, got " + data);
        }
        return (Map<String, Object>) encode(data);
    }

    @SuppressWarnings("unchecked")
    static Map<String, Object> fields(Map<String, Object> stored) {
        return (Map<String, Object>) encode(stored);
    }

    static Object encode(Object value) {
        if (value instanceof Date) {
            return new Timestamp((Date) value);
        }
        if (value instanceof Integer || value instanceof Short || value instanceof Byte) {
            return ((Number) value).longValue();
        }
        if (value instanceof Float) {
            return ((Float) value).doubleValue();
        }
        if (value instanceof Map) {
            Map<String, Object> map = new HashMap<>();
            for (Map.Entry<?, ?> entry : ((Map<?, ?>) value).entrySet()) {
                // Keys are turned into strings here; Firestore throws for maps whose keys are not
                // strings.
                map.put(String.valueOf(entry.getKey()), encode(entry.getValue()));
            }
            return map;
        }
        if (value instanceof Collection) {
            List<Object> list = new ArrayList<>();
            for (Object item : (Collection<?>) value) {
                list.add(encode(item));
            }
            return list;
        }
        // Arrays become lists here; Firestore refuses Java arrays and asks for Lists instead.
        if (value instanceof Object[]) {
            List<Object> list = new ArrayList<>();
            for (Object item : (Object[]) value) {
                list.add(encode(item));
            }
            return list;
        }
        // Other values are kept as given; Firestore maps plain Java objects to fields or throws
        // for unsupported types.
        return value;
    }

    @SuppressWarnings("unchecked")
    private static void mergeInto(Map<String, Object> stored, Map<String, Object> data) {
        for (Map.Entry<String, Object> entry : data.entrySet()) {
            Object current = stored.get(entry.getKey());
            if (current instanceof Map && entry.getValue() instanceof Map) {
                mergeInto((Map<String, Object>) current, (Map<String, Object>) entry.getValue());
            } else {
                stored.put(entry.getKey(), entry.getValue());
            }
        }
    }

    /**
     * Firestore's ordering across types: null, booleans, numbers, timestamps, strings, the rest.
     */
    static int compareValues(Object a, Object b) {
        int rankA = rank(a);
        int rankB = rank(b);
        if (rankA != rankB) {
            return Integer.compare(rankA, rankB);
        }
        switch (rankA) {
            case 1:
                return Boolean.compare((Boolean) a, (Boolean) b);
            case 2:
                // Double.compare puts NaN after every number; Firestore sorts NaN before all other
                // numbers.
                return Double.compare(((Number) a).doubleValue(), ((Number) b).doubleValue());
            case 3:
                return ((Timestamp) a).compareTo((Timestamp) b);
            case 4:
                return ((String) a).compareTo((String) b);
            default:
                // Values of rank 5 all tie here; Firestore also orders bytes, references,
                // geopoints, arrays and maps.
                return 0;
        }
    }

    private static int rank(Object value) {
        if (value == null) return 0;
        if (value instanceof Boolean) return 1;
        if (value instanceof Number) return 2;
        if (value instanceof Timestamp) return 3;
        if (value instanceof String) return 4;
        return 5;
    }

    /**
     * A snapshot listener on a query: the first delivery has every document as ADDED, later ones
     * only what changed since the last delivery.
     */
    static final class Watch implements ListenerRegistration {
        final Query query;
        private final EventListener<QuerySnapshot> listener;
        private Map<String, DocumentSnapshot> shown;
        volatile boolean active = true;

        Watch(Query query, EventListener<QuerySnapshot> listener) {
            this.query = query;
            this.listener = listener;
        }

        void deliver() {
            if (!active) {
                return;
            }
            List<DocumentSnapshot> current = query.run();
            Map<String, DocumentSnapshot> next = new TreeMap<>();
            List<DocumentChange> changes = new ArrayList<>();
            for (DocumentSnapshot doc : current) {
                next.put(doc.getId(), doc);
                DocumentSnapshot before = shown == null ? null : shown.get(doc.getId());
                if (before == null) {
                    changes.add(new DocumentChange(DocumentChange.Type.ADDED, doc));
                } else if (!before.getData().equals(doc.getData())) {
                    changes.add(new DocumentChange(DocumentChange.Type.MODIFIED, doc));
                }
            }
            if (shown != null) {
                for (DocumentSnapshot old : shown.values()) {
                    if (!next.containsKey(old.getId())) {
                        changes.add(new DocumentChange(DocumentChange.Type.REMOVED, old));
                    }
                }
            }
            boolean first = shown == null;
            shown = next;
            if (first || !changes.isEmpty()) {
                listener.onEvent(new QuerySnapshot(current, changes), null);
            }
        }

        @Override
        public void remove() {
            active = false;
            query.firestore.removeWatch(this);
        }
    }
}
