package uae.arn.radio.mvp.arnplay.ui.view;

import uae.arn.radio.mvp.arnplay.model.all_trending.GetAllTrendingResp;

/**
 * Receives the first page of trending posts from GetAllTrendingPresenter.
 */
public interface GetAllTrendingMvpView {

    /**
     * Called on the main thread; the body is never null.
     */
    void onGetAllTrendingSuccess(GetAllTrendingResp getAllTrendingResp);

    /**
     * The message may be an empty reason text, or null after a network error.
     */
    void onGetAllTrendingFailure(String errorMessage);

    void showWait();

    void removeWait();
}
