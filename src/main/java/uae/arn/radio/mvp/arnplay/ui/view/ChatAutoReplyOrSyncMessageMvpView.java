package uae.arn.radio.mvp.arnplay.ui.view;

import uae.arn.radio.mvp.arnplay.model.all_radio_stations.Radio;
import uae.arn.radio.mvp.chat.auto_sync.AutoReplyOrSyncResponse;

/**
 * Receives the reply to a synced chat message, with the station it was sent to.
 */
public interface ChatAutoReplyOrSyncMessageMvpView {

    void onAutoReplyOrSyncMessageChatSuccess(AutoReplyOrSyncResponse autoReplyOrSyncResponse, Radio radio);

    /**
     * error is typed Object, so the view must check its type before using it.
     */
    void onAutoReplyOrSyncMessageChatFailure(Object error);
}
