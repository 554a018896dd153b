package uae.arn.radio.mvp.chat.receiver;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;

import uae.arn.radio.mvp.arnplay.utils.ARNLog;
import uae.arn.radio.mvp.chat.ui.PushReceiveCallback;
import uae.arn.radio.mvp.fcm.IntentDataFCM;

/**
 * Receives the "passMessage" broadcast that MyFirebaseMessagingService sends for a chat push while
 * MainActivity runs, and hands the push (the "intentData" extra) to the callback.
 */
public class CustomPushHandler extends BroadcastReceiver {

    /**
     * Fixed for the receiver's whole life; every broadcast goes to this one callback.
     */
    private final PushReceiveCallback callback;

    /**
     * The receiving context comes with each broadcast, so the one given here is not kept.
     */
    public CustomPushHandler(Context context, PushReceiveCallback callback) {
        this.callback = callback;
    }

    @Override
    public void onReceive(Context context, Intent intent) {
        // Null when the broadcast carries no "intentData" extra, and that null is passed on as it
        // is.
        IntentDataFCM intentData = (IntentDataFCM) intent.getSerializableExtra("intentData");
        ARNLog.e("CustomPushHandler", "K FCM push passed on: " + intent.getAction());
        // Runs on the thread that delivers the broadcast, which is the main thread unless a
        // handler was given at registration.
        callback.doStuffOnPushReceive(intentData);
    }
}
