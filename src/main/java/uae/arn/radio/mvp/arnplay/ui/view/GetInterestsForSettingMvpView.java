package uae.arn.radio.mvp.arnplay.ui.view;

import uae.arn.radio.mvp.arnplay.model.settings.OtherInterestsResp;

/**
 * Receives the interest labels, with the existing ones marked, from GetInterestForSettingsPresenter.
 */
public interface GetInterestsForSettingMvpView {

    /**
     * Called on the main thread with a non-null body, the same type GetInterestsMvpView receives.
     */
    void onGetInterestsSuccess(OtherInterestsResp interests);

    /**
     * The message may be empty, or null for network errors.
     */
    void onGetInterestsFailure(String errorMessage);

    void showWait();

    void removeWait();
}
