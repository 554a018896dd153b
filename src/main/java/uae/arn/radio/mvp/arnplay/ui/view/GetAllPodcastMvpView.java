/*
 * Driven by GetAllPodcastPresenter: showWait first, then removeWait on the main thread, then one
 * of the result methods.
 */
package uae.arn.radio.mvp.arnplay.ui.view;

import uae.arn.radio.mvp.arnplay.model.all_podcasts.AllPodcastsResp;

/**
 * Receives the result of GetAllPodcastPresenter.
 */
public interface GetAllPodcastMvpView {

    void onGetAllPodcastSuccess(AllPodcastsResp allPodcastsResp);

    void onGetAllPodcastFailure(String errorMessage);

    void showWait();

    void removeWait();
}
