/*
 * Callback pair for a chat login request: the parsed reply on success, a message string on
 * failure.
 */
package uae.arn.radio.mvp.arnplay.ui.view;

import uae.arn.radio.mvp.chat.model.LoginLogoutResponse;

/**
 * Receives the reply of ChatLoginPresenter.chatLogin.
 */
public interface ChatLoginMvpView {

    void onChatLoginSuccess(LoginLogoutResponse loginLogoutResponse);

    void onChatLoginFailure(String errorMessage);
}
