/*
 * Callbacks for loading one podcast show's clips: a success/failure pair plus a separately named
 * wait pair, distinct from the generic showWait/removeWait.
 */
package uae.arn.radio.mvp.arnplay.ui.view;

import uae.arn.radio.mvp.arnplay.model.clips_per_show_podcast_station.ClipsPerShowPodcastStationResp;

/**
 * Receives the clips of one podcast show from ClipsPerPodcastShowPresenter.
 */
public interface ClipsPerPodcastShowMvpView {

    void onGetPodcastShowClipsSuccess(ClipsPerShowPodcastStationResp clipsPerShowPodcastStationResp);

    void onGetPodcastShowClipsFailure(String errorMessage);

    void showPodcastShowWait();

    void removePodcastShowWait();
}
