package uae.arn.radio.mvp.arnplay.ui.view;

import uae.arn.radio.mvp.arnplay.model.shows_per_podcast_station.ShowPerPodcastStationResp;

/**
 * Receives the shows of one podcast station from ShowsPerPodcastStationPresenter.
 */
public interface ShowsPerPodcastStationMvpView {

    /**
     * Called on the main thread with a non-null body.
     */
    void onGetPodcastShowSuccess(ShowPerPodcastStationResp showPerPodcastStationResp);

    void onGetPodcastShowFailure(String errorMessage);

    /**
     * Named apart from showWait, so a view implementing several wait pairs keeps them separate.
     */
    void showPodcastWait();

    void removePodcastWait();
}
