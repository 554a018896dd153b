package uae.arn.radio.mvp.arnplay.ui.view;

import uae.arn.radio.mvp.arnplay.model.all_trending.GetAllTrendingResp;

/**
 * Receives a later page of trending posts from GetAllTrendingIndexingPresenter.
 */
public interface GetAllTrendingIndexingMvpView {

    /**
     * Called on the main thread with a non-null body.
     */
    void onGetAllTrendingIndexingSuccess(GetAllTrendingResp getAllTrendingResp);

    /**
     * The message may be empty, or null when the request itself failed.
     */
    void onGetAllTrendingIndexingFailure(String errorMessage);
}
