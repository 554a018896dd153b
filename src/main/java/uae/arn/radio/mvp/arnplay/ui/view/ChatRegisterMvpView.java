/*
 * Callbacks for chat registration by SMS: a success/failure pair plus showWait and removeWait for
 * showing progress.
 */
package uae.arn.radio.mvp.arnplay.ui.view;

import uae.arn.radio.mvp.arnplay.model.chat_register.ChatRegisterResp;

/**
 * Receives the reply of ChatRegisterPresenter.registerForChatBysendingSMS.
 */
public interface ChatRegisterMvpView {

    void onRegisterForChatSuccess(ChatRegisterResp chatRegisterResp);

    void onRegisterForChatFailure(String errorMessage);

    void showWait();

    void removeWait();
}
