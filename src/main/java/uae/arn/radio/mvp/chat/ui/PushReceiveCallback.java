package uae.arn.radio.mvp.chat.ui;

import uae.arn.radio.mvp.fcm.IntentDataFCM;

/**
 * Receives a chat push that the messaging service passed on while the app runs.
 */
public interface PushReceiveCallback {

    /**
     * intentData is null when the broadcast carried no "intentData" extra.
     */
    void doStuffOnPushReceive(IntentDataFCM intentData);
}
