/*
 * Logs each incoming broadcast action, then always hands the intent to the androidx
 * MediaButtonReceiver superclass, which forwards media button events to the app's media session.
 */
package uae.arn.radio.mvp.audiostream.services;

import android.content.Context;
import android.content.Intent;
import android.view.KeyEvent;

import androidx.annotation.NonNull;
import androidx.media.session.MediaButtonReceiver;

import uae.arn.radio.mvp.arnplay.utils.ARNLog;

public class CustomMediaButtonReceiver extends MediaButtonReceiver {

    private static String TAG = CustomMediaButtonReceiver.class.getSimpleName();
    /**
     * Holds 88, the same request code MediaService uses for the pending intent that targets this
     * receiver.
     */
    public int RequestCode = 88;

    @Override
    public void onReceive(@NonNull Context context, @NonNull Intent intent) {
        final String intentAction = intent.getAction();

        ARNLog.d(TAG , "Donaction "+intentAction);
        if (intentAction != null && intentAction.equals(Intent.ACTION_MEDIA_BUTTON)) {

            KeyEvent keyEvent = intent.getParcelableExtra(Intent.EXTRA_KEY_EVENT);
            if (keyEvent != null) {

                keyEvent.getAction();
            }
        }

        // Runs for every action, not only ACTION_MEDIA_BUTTON, so the superclass decides how each
        // intent is handled.
        super.onReceive(context, intent);
    }
}
