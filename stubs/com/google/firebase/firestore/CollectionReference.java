// Stand-in for the unavailable firebase-firestore library: a collection in the in-memory database
// (see FirebaseFirestore).
package com.google.firebase.firestore;

import com.google.android.gms.tasks.Task;
import com.google.android.gms.tasks.Tasks;

public class CollectionReference extends Query {

    CollectionReference(FirebaseFirestore firestore, String path) {
        super(firestore, path);
    }

    public String getId() {
        return path.substring(path.lastIndexOf('/') + 1);
    }

    public String getPath() {
        return path;
    }

    public DocumentReference document(String documentPath) {
        // A slash is refused here; Firestore accepts a longer relative path.
        return new DocumentReference(firestore, path + "/" + FirebaseFirestore.checkSegment(documentPath));
    }

    /**
     * Stores the fields as a new document with a generated id.
     */
    public Task<DocumentReference> add(Object data) {
        DocumentReference reference = document(FirebaseFirestore.autoId());
        firestore.write(reference.getPath(), FirebaseFirestore.toFields(data), false);
        return Tasks.forResult(reference);
    }
}
