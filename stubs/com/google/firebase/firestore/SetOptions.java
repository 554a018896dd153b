// Stand-in for the unavailable firebase-firestore library: whether set() merges into an existing
// document instead of replacing it.
package com.google.firebase.firestore;

public final class SetOptions {

    final boolean merge;

    private SetOptions(boolean merge) {
        this.merge = merge;
    }

    /**
     * Only merge() is offered, unlike Firestore, which also has mergeFields.
     */
    public static SetOptions merge() {
        return new SetOptions(true);
    }
}
