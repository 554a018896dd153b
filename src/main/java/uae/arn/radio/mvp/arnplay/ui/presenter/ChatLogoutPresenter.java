package uae.arn.radio.mvp.arnplay.ui.presenter;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.schedulers.Schedulers;

import uae.arn.radio.mvp.arnplay.network.NetworkService;
import uae.arn.radio.mvp.arnplay.network.ServiceGenerator;
import uae.arn.radio.mvp.arnplay.ui.view.ChatLogoutMvpView;

/**
 * Un-registers a chat user (users/un-register).
 */
public class ChatLogoutPresenter {

    private ChatLogoutMvpView view;
    private NetworkService service;

    public ChatLogoutPresenter(ChatLogoutMvpView view) {
        this.view = view;
        this.service = ServiceGenerator.createService(NetworkService.class);
    }

    public void chatLogout(String userDocId, String mobileNumber) {
        service.logoutFromChat(userDocId, mobileNumber, ServiceGenerator.API_KEY)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(response -> {
                    if (response.isSuccessful() && response.body() != null) {
                        view.onChatLogoutSuccess(response.body());
                    } else {
                        view.onChatLogoutFailure(response.message());
                    }
                }, error -> {
                    view.onChatLogoutFailure(error.getMessage());
                });
    }
}
