/*
 * Result pair for an interest update, with no wait methods because UpdateInterestsPresenter shows
 * no indicator.
 */
package uae.arn.radio.mvp.arnplay.ui.view;

import uae.arn.radio.mvp.arnplay.model.update.UpdateInterestsResult;

/**
 * Receives the reply of UpdateInterestsPresenter.updateInterest.
 */
public interface UpdateInterestsMvpView {

    void onUpdateInterestsSuccess(UpdateInterestsResult updateInterestsResult);

    void onUpdateInterestsFailure(String errorMessage);
}
