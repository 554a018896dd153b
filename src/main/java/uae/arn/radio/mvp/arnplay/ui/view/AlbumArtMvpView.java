package uae.arn.radio.mvp.arnplay.ui.view;

import uae.arn.radio.mvp.arnplay.model.album_art.AlbumArtResp;

/**
 * Receives the album art search result from AlbumArtPresenter, with the term that was searched.
 */
public interface AlbumArtMvpView {

    /**
     * term comes back with the result so the view knows which search it answers.
     */
    void onGetAlbumArtSuccess(AlbumArtResp albumArtResp, String term);

    void onGetAlbumArtFailure(String errorMessage);
}
