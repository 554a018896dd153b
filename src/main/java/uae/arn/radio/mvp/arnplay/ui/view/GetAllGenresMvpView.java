/*
 * Driven by GetAllGenresPresenter: showWait before the request, then removeWait, then success or
 * failure on the main thread.
 */
package uae.arn.radio.mvp.arnplay.ui.view;

import uae.arn.radio.mvp.arnplay.model.get_all_genres.AllGenresResp;

/**
 * Receives the result of GetAllGenresPresenter.
 */
public interface GetAllGenresMvpView {

    void onGetAllGenresSuccess(AllGenresResp allGenresResp);

    void onGetAllGenresFailure(String errorMessage);

    void showWait();

    void removeWait();
}
