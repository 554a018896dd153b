/*
 * Posts a message body to a station's sync endpoint on an I/O thread and reports back on the main
 * thread. Success needs a 2xx status and a non-null body. Any other status passes the HTTP status
 * message, and a transport error passes the throwable's message, which can be null.
 */
package uae.arn.radio.mvp.arnplay.ui.presenter;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.schedulers.Schedulers;

import uae.arn.radio.mvp.arnplay.model.all_radio_stations.Radio;
import uae.arn.radio.mvp.arnplay.network.NetworkService;
import uae.arn.radio.mvp.arnplay.network.ServiceGenerator;
import uae.arn.radio.mvp.arnplay.ui.view.ChatAutoReplyOrSyncMessageMvpView;
import uae.arn.radio.mvp.chat.auto_sync.AutoReplyOrSyncBody;

/**
 * Syncs a chat message to a station (messaging/message-sync) and hands the replies back with the
 * station.
 */
public class ChatAutoReplyOrSyncMessagePresenter {

    private ChatAutoReplyOrSyncMessageMvpView view;
    private NetworkService service;

    public ChatAutoReplyOrSyncMessagePresenter(ChatAutoReplyOrSyncMessageMvpView view) {
        this.view = view;
        this.service = ServiceGenerator.createService(NetworkService.class);
    }

    /**
     * The radio argument is not sent. It is handed back unchanged with the reply so the view knows
     * which station the reply belongs to.
     */
    public void autoReplyOrSyncMessage(String radioId, AutoReplyOrSyncBody body, Radio radio) {
        service.callAutoReplyORSyncForMessage(radioId, ServiceGenerator.API_KEY, body)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(response -> {
                    if (response.isSuccessful() && response.body() != null) {
                        view.onAutoReplyOrSyncMessageChatSuccess(response.body(), radio);
                    } else {
                        view.onAutoReplyOrSyncMessageChatFailure(response.message());
                    }
                }, error -> {
                    view.onAutoReplyOrSyncMessageChatFailure(error.getMessage());
                });
    }
}
