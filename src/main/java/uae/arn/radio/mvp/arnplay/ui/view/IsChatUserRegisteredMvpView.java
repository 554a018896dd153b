package uae.arn.radio.mvp.arnplay.ui.view;

import uae.arn.radio.mvp.chat.model.IsChatUserRegisteredResponse;

/**
 * Receives whether a mobile number is registered for chat, from IsChatUserRegisteredPresenter.
 */
public interface IsChatUserRegisteredMvpView {

    /**
     * Called on the main thread with a non-null response.
     */
    void onChatUserRegisteredSuccess(IsChatUserRegisteredResponse response);

    /**
     * The message may be empty, or null when the request itself failed.
     */
    void onChatUserRegisteredFailure(String errorMessage);
}
