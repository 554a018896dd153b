/*
 * Shows a wait indicator, then posts the registration body with the API key on an I/O thread. On
 * the main thread it removes the indicator before reporting success or failure.
 */
package uae.arn.radio.mvp.arnplay.ui.presenter;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.schedulers.Schedulers;

import uae.arn.radio.mvp.arnplay.model.chat_register.ChatRegisterBody;
import uae.arn.radio.mvp.arnplay.network.NetworkService;
import uae.arn.radio.mvp.arnplay.network.ServiceGenerator;
import uae.arn.radio.mvp.arnplay.ui.view.ChatRegisterMvpView;

/**
 * Sends the chat registration code to a mobile number (send-sms-code).
 */
public class ChatRegisterPresenter {

    private ChatRegisterMvpView view;
    private NetworkService service;

    public ChatRegisterPresenter(ChatRegisterMvpView view) {
        this.view = view;
        this.service = ServiceGenerator.createService(NetworkService.class);
    }

    public void registerForChatBysendingSMS(ChatRegisterBody body) {
        view.showWait();
        service.chatRegister(body, ServiceGenerator.API_KEY)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(response -> {
                    // Removed on both the response path and the error path, before the outcome is
                    // passed on.
                    view.removeWait();
                    // Success needs a 2xx status and a non-null body; otherwise the HTTP status
                    // message goes to the failure callback.
                    if (response.isSuccessful() && response.body() != null) {
                        view.onRegisterForChatSuccess(response.body());
                    } else {
                        view.onRegisterForChatFailure(response.message());
                    }
                }, error -> {
                    view.removeWait();
                    // The throwable's message may be null.
                    view.onRegisterForChatFailure(error.getMessage());
                });
    }
}
