/*
 * Makes sure a Firebase user is signed in by starting an anonymous sign-in only when there is no
 * current user. Both result listeners are empty, so neither success nor failure reaches the
 * caller.
 */
package uae.arn.radio.mvp.helpers;

import androidx.annotation.NonNull;

import com.google.android.gms.tasks.OnFailureListener;
import com.google.android.gms.tasks.OnSuccessListener;
import com.google.firebase.auth.AuthResult;
import com.google.firebase.auth.FirebaseAuth;

public class ArnFirAuth {

    /**
     * Reassigned to the FirebaseAuth instance on every call.
     */
    private static FirebaseAuth auth;


    public static void checkIfAuthorized() {
        auth = FirebaseAuth.getInstance();
        if (auth.getCurrentUser() == null) {
            // Sign-in runs asynchronously, so the method returns before it completes.
            auth.signInAnonymously()
                    .addOnSuccessListener(new OnSuccessListener<AuthResult>() {
                        @Override
                        public void onSuccess(AuthResult authResult) {
                            //users successfully signed in anonymously
                        }
                    })
                    .addOnFailureListener(new OnFailureListener() {
                        @Override
                        public void onFailure(@NonNull Exception e) {
                            //error when signing in using users anonymously.
                        }
                    });
        }
    }
}
