package uae.arn.radio.mvp.arnplay.ui.view;

import uae.arn.radio.mvp.arnplay.model.all_news.GetAllNewsResp;

/**
 * Receives a later page of news from GetAllNewsIndexingPresenter.
 */
public interface GetAllNewsIndexingMvpView {

    /**
     * Called on the main thread; the body is never null.
     */
    void onGetAllNewsIndexingSuccess(GetAllNewsResp getAllNewsResp);

    /**
     * The message may be empty, or null for network errors.
     */
    void onGetAllNewsIndexingFailure(String errorMessage);
}
