// Stand-in for the unavailable firebase-auth library: a plain sign-in service kept in this process.
// There is no user until signInAnonymously(), which creates one with a generated uid; the user then
// stays signed in while the process lives. Like the real SDK, the Task's listeners run on the main
// looper. Test hook: resetForTests() forgets the signed-in user.
package com.google.firebase.auth;

import com.google.android.gms.tasks.Task;
import com.google.android.gms.tasks.Tasks;

import java.util.UUID;

public class FirebaseAuth {

    private static FirebaseAuth instance;

    private FirebaseUser currentUser;

    private FirebaseAuth() {
    }

    public static synchronized FirebaseAuth getInstance() {
        if (instance == null) {
            instance = new FirebaseAuth();
        }
        return instance;
    }

    /**
     * Test hook, not part of the real API: signs the current user out.
     */
    public static synchronized void resetForTests() {
        if (instance != null) {
            instance.currentUser = null;
        }
    }

    public synchronized FirebaseUser getCurrentUser() {
        return currentUser;
    }

    /**
     * Keeps an existing anonymous user, as the real service does; otherwise makes a new one.
     */
    public synchronized Task<AuthResult> signInAnonymously() {
        if (currentUser == null || !currentUser.isAnonymous()) {
            currentUser = new FirebaseUser(UUID.randomUUID().toString().replace("-", "").substring(0, 28), true);
        }
        final FirebaseUser user = currentUser;
        // The Task is already complete here; the real sign-in completes later, after reaching the
        // server.
        return Tasks.forResult(new AuthResult() {
            @Override
            public FirebaseUser getUser() {
                return user;
            }
        });
    }
}
