/*
 * Holds its view and a NetworkService built at construction. No method here issues a request, so
 * nothing ever reaches the view.
 */
package uae.arn.radio.mvp.arnplay.ui.presenter;

import uae.arn.radio.mvp.arnplay.network.NetworkService;
import uae.arn.radio.mvp.arnplay.network.ServiceGenerator;
import uae.arn.radio.mvp.arnplay.ui.view.ChatLogoutMvpView;

/**
 * Presenter for users/un-register; the app only constructs it (MainActivity.onCreate).
 */
public class ChatLogoutPresenter {

    private ChatLogoutMvpView view;
    private NetworkService service;

    public ChatLogoutPresenter(ChatLogoutMvpView view) {
        this.view = view;
        this.service = ServiceGenerator.createService(NetworkService.class);
    }
}
