/*
 * Shows a wait indicator, then requests the welcome text for a station id on an I/O thread,
 * passing the API key, phone number and user document id. The main thread removes the indicator
 * before handing on the outcome.
 */
package uae.arn.radio.mvp.arnplay.ui.presenter;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.schedulers.Schedulers;

import uae.arn.radio.mvp.arnplay.network.NetworkService;
import uae.arn.radio.mvp.arnplay.network.ServiceGenerator;
import uae.arn.radio.mvp.arnplay.ui.view.ChatWelcomeMessageMvpView;

/**
 * Loads a station's welcome message for a chat user (message-bot/welcome-message).
 */
public class ChatWelcomeMessagePresenter {

    private ChatWelcomeMessageMvpView view;
    private NetworkService service;

    public ChatWelcomeMessagePresenter(ChatWelcomeMessageMvpView view) {
        this.view = view;
        this.service = ServiceGenerator.createService(NetworkService.class);
    }

    public void welcomeMessage(Integer radioId, String phone, String userDocId) {
        view.showWait();
        service.getWelcomeMessage(radioId, ServiceGenerator.API_KEY, phone, userDocId)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(response -> {
                    // Cleared first on every reply, whether it succeeded or not.
                    view.removeWait();
                    if (response.isSuccessful() && response.body() != null) {
                        // Only reached with a 2xx status and a non-null body; any other status
                        // reports the HTTP status message instead.
                        view.onWelcomeMessageChatSuccess(response.body());
                    } else {
                        view.onWelcomeMessageChatFailure(response.message());
                    }
                }, error -> {
                    view.removeWait();
                    // A transport or parse error passes the throwable's message, which may be
                    // null.
                    view.onWelcomeMessageChatFailure(error.getMessage());
                });
    }
}
