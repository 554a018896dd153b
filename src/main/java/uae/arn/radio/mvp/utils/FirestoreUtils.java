package uae.arn.radio.mvp.utils;

import android.text.TextUtils;

import com.google.firebase.firestore.FirebaseFirestore;

import uae.arn.radio.mvp.MainActivity;
import uae.arn.radio.mvp.arnplay.utils.ARNLog;

/**
 * Firestore checks for the chat user.
 */
public class FirestoreUtils {

    private static final String TAG = "FirestoreUtils";

    /**
     * Looks the registered chat user up in the "users" collection. When no document id was stored
     * or the document no longer exists, the user is marked as not registered, so opening the chat
     * asks for registration again.
     */
    public void checkUser(MainActivity activity, String userDocId) {
        // Covers both null and an empty string.
        if (TextUtils.isEmpty(userDocId)) {
            ARNLog.e(TAG, "K check user: no user document id stored");
            activity.storeIsUserRegisteredForChatToSP(false);
            return;
        }
        // Task listeners added without an executor run on the main thread.
        FirebaseFirestore.getInstance().collection("users").document(userDocId).get()
                .addOnSuccessListener(documentSnapshot -> {
                    ARNLog.e(TAG, "K check user " + userDocId + " exists: " + documentSnapshot.exists());
                    // Only a missing document unregisters the user; an existing one leaves the
                    // stored flag unchanged.
                    if (!documentSnapshot.exists()) {
                        activity.storeIsUserRegisteredForChatToSP(false);
                    }
                })
                .addOnFailureListener(e -> ARNLog.e(TAG, "K check user failed: " + e));
    }
}
