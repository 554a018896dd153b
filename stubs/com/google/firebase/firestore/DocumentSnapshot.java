// Stand-in for the unavailable firebase-firestore library: the fields of one document of the
// in-memory database as they were when read (see FirebaseFirestore).
package com.google.firebase.firestore;

import java.util.Map;

public class DocumentSnapshot {

    private final DocumentReference reference;
    private final Map<String, Object> data;

    DocumentSnapshot(DocumentReference reference, Map<String, Object> data) {
        this.reference = reference;
        this.data = data;
    }

    public String getId() {
        return reference.getId();
    }

    public DocumentReference getReference() {
        return reference;
    }

    public boolean exists() {
        return data != null;
    }

    /**
     * A copy of the fields, or null when the document does not exist.
     */
    public Map<String, Object> getData() {
        return data == null ? null : FirebaseFirestore.fields(data);
    }

    public Object get(String field) {
        // Top-level keys only; Firestore reads "a.b" as the nested field b.
        return data == null ? null : FirebaseFirestore.encode(data.get(field));
    }

    @Override
    public String toString() {
        return "DocumentSnapshot{key=" + reference.getPath() + ", data=" + data + "}";
    }
}
