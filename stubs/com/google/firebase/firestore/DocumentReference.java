// Stand-in for the unavailable firebase-firestore library: a document in the in-memory database
// (see FirebaseFirestore).
package com.google.firebase.firestore;

import com.google.android.gms.tasks.Task;
import com.google.android.gms.tasks.Tasks;

/**
 * Reads and writes one document path of the in-memory database at once. set throws
 * IllegalArgumentException for anything but a map, while the real SDK also maps plain Java objects
 * to fields.
 */
public class DocumentReference {

    private final FirebaseFirestore firestore;
    private final String path;

    DocumentReference(FirebaseFirestore firestore, String path) {
        this.firestore = firestore;
        this.path = path;
    }

    public String getId() {
        return path.substring(path.lastIndexOf('/') + 1);
    }

    public String getPath() {
        return path;
    }

    public CollectionReference collection(String collectionPath) {
        return new CollectionReference(firestore, path + "/" + FirebaseFirestore.checkSegment(collectionPath));
    }

    public Task<Void> set(Object data) {
        firestore.write(path, FirebaseFirestore.toFields(data), false);
        return Tasks.forResult(null);
    }

    /**
     * With SetOptions.merge() the given fields are merged into an existing document.
     */
    public Task<Void> set(Object data, SetOptions options) {
        firestore.write(path, FirebaseFirestore.toFields(data), options.merge);
        return Tasks.forResult(null);
    }

    public Task<DocumentSnapshot> get() {
        return Tasks.forResult(new DocumentSnapshot(this, firestore.read(path)));
    }

    @Override
    public boolean equals(Object o) {
        return o instanceof DocumentReference && ((DocumentReference) o).path.equals(path);
    }

    @Override
    public int hashCode() {
        return path.hashCode();
    }
}
