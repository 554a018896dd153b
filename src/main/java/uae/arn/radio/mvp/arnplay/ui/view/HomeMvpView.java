/*
 * HomePresenter calls showWait before fetching, then removeWait, then success or failure, the last
 * two on the main thread.
 */
package uae.arn.radio.mvp.arnplay.ui.view;

import uae.arn.radio.mvp.arnplay.model.home_updated.UpdatedHomeResult;

/**
 * Receives the result of HomePresenter.getHome.
 */
public interface HomeMvpView {

    void onGetHomeSuccess(UpdatedHomeResult updatedHomeResult);

    void onGetHomeFailure(String errorMessage);

    void showWait();

    void removeWait();
}
