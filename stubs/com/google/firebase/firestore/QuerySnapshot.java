// Stand-in for the unavailable firebase-firestore library: the result of a query on the in-memory
// database (see FirebaseFirestore), with the changes since the listener's previous result.
package com.google.firebase.firestore;

import java.util.ArrayList;
import java.util.List;

/**
 * Not Iterable, unlike Firestore's QuerySnapshot, so a for-each over it must go through
 * getDocuments().
 */
public class QuerySnapshot {

    private final List<DocumentSnapshot> documents;
    private final List<DocumentChange> changes;

    /**
     * Without listener changes (a one-off get) every document counts as ADDED.
     */
    QuerySnapshot(List<DocumentSnapshot> documents, List<DocumentChange> changes) {
        this.documents = documents;
        if (changes == null) {
            changes = new ArrayList<>();
            for (DocumentSnapshot doc : documents) {
                changes.add(new DocumentChange(DocumentChange.Type.ADDED, doc));
            }
        }
        this.changes = changes;
    }

    public List<DocumentSnapshot> getDocuments() {
        return new ArrayList<>(documents);
    }

    public List<DocumentChange> getDocumentChanges() {
        return new ArrayList<>(changes);
    }

    public int size() {
        return documents.size();
    }

    public boolean isEmpty() {
        return documents.isEmpty();
    }
}
