/*
 * Callbacks for a station's welcome message, where failure takes an Object instead of a String,
 * plus a wait-indicator pair.
 */
package uae.arn.radio.mvp.arnplay.ui.view;

import uae.arn.radio.mvp.chat.welcome_message.WelcomeMessageResponse;

/**
 * Receives a station's welcome message from ChatWelcomeMessagePresenter.
 */
public interface ChatWelcomeMessageMvpView {

    void onWelcomeMessageChatSuccess(WelcomeMessageResponse welcomeMessageResponse);

    void onWelcomeMessageChatFailure(Object error);

    void showWait();

    void removeWait();
}
