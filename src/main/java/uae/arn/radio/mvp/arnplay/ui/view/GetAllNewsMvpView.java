package uae.arn.radio.mvp.arnplay.ui.view;

import uae.arn.radio.mvp.arnplay.model.all_news.GetAllNewsResp;

/**
 * Receives the first page of news from GetAllNewsPresenter.
 */
public interface GetAllNewsMvpView {

    /**
     * Called on the main thread with a non-null body.
     */
    void onGetAllNewsSuccess(GetAllNewsResp getAllNewsResp);

    /**
     * The message may be empty, or null after a network error.
     */
    void onGetAllNewsFailure(String errorMessage);

    void showWait();

    void removeWait();
}
