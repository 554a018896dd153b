/*
 * GetInterestPresenter calls showWait, then removeWait on the main thread, then one result method
 * with labels or a message.
 */
package uae.arn.radio.mvp.arnplay.ui.view;

import uae.arn.radio.mvp.arnplay.model.settings.OtherInterestsResp;

/**
 * Receives the interest labels from GetInterestPresenter.
 */
public interface GetInterestsMvpView {

    void onGetInterestsSuccess(OtherInterestsResp interests);

    void onGetInterestsFailure(String errorMessage);

    void showWait();

    void removeWait();
}
