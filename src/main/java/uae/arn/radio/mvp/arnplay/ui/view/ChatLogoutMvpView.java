/*
 * Callback pair for chat logout: the shared login/logout reply type on success, a message string
 * on failure.
 */
package uae.arn.radio.mvp.arnplay.ui.view;

import uae.arn.radio.mvp.chat.model.LoginLogoutResponse;

/**
 * Receives the reply of ChatLogoutPresenter.chatLogout.
 */
public interface ChatLogoutMvpView {

    void onChatLogoutSuccess(LoginLogoutResponse loginLogoutResponse);

    void onChatLogoutFailure(String errorMessage);
}
