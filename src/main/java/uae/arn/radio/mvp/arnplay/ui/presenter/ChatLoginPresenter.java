/*
 * Sends the user document id, mobile number and device id with the API key on an I/O thread, then
 * delivers the outcome on the main thread.
 */
package uae.arn.radio.mvp.arnplay.ui.presenter;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.schedulers.Schedulers;

import uae.arn.radio.mvp.arnplay.network.NetworkService;
import uae.arn.radio.mvp.arnplay.network.ServiceGenerator;
import uae.arn.radio.mvp.arnplay.ui.view.ChatLoginMvpView;

/**
 * Registers a chat user's device (users/register).
 */
public class ChatLoginPresenter {

    private ChatLoginMvpView view;
    private NetworkService service;

    public ChatLoginPresenter(ChatLoginMvpView view) {
        this.view = view;
        this.service = ServiceGenerator.createService(NetworkService.class);
    }

    public void chatLogin(String userDocId, String mobileNumber, String deviceId) {
        service.loginToChat(userDocId, mobileNumber, deviceId, ServiceGenerator.API_KEY)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(response -> {
                    // Success needs both a 2xx status and a parsed body. An error status counts as
                    // failure and is reported with the HTTP status message.
                    if (response.isSuccessful() && response.body() != null) {
                        view.onChatLoginSuccess(response.body());
                    } else {
                        view.onChatLoginFailure(response.message());
                    }
                }, error -> {
                    // A network or parse error reaches the view with the throwable's message,
                    // which may be null.
                    view.onChatLoginFailure(error.getMessage());
                });
    }
}
