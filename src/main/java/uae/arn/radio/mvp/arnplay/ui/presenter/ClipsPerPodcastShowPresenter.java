/*
 * Shows the podcast wait indicator, then fetches clips on an I/O thread with the API key and show
 * id. On the main thread it removes the indicator and hands the parsed body, or a failure message,
 * to the view.
 */
package uae.arn.radio.mvp.arnplay.ui.presenter;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.schedulers.Schedulers;

import uae.arn.radio.mvp.arnplay.network.NetworkService;
import uae.arn.radio.mvp.arnplay.network.ServiceGenerator;
import uae.arn.radio.mvp.arnplay.ui.view.ClipsPerPodcastShowMvpView;

/**
 * Loads the clips of one podcast show (app/podcasts/clips), older than lastClipDate when one is
 * given; null sends no date.
 */
public class ClipsPerPodcastShowPresenter {

    private ClipsPerPodcastShowMvpView view;
    private NetworkService service;

    public ClipsPerPodcastShowPresenter(ClipsPerPodcastShowMvpView view) {
        this.view = view;
        this.service = ServiceGenerator.createService(NetworkService.class);
    }

    /**
     * Pass the date of the last clip already held to get the next page. Each page reaches the view
     * on its own, so joining pages is left to the view.
     */
    public void getClipOfPodcastShowPerStaion(String showId, String lastClipDate) {
        view.showPodcastShowWait();
        service.getClipsPerShowPodcastStation(ServiceGenerator.API_KEY, showId, lastClipDate)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(response -> {
                    view.removePodcastShowWait();
                    // Success needs a 2xx status and a non-null body; otherwise the HTTP status
                    // message goes to the failure callback.
                    if (response.isSuccessful() && response.body() != null) {
                        view.onGetPodcastShowClipsSuccess(response.body());
                    } else {
                        view.onGetPodcastShowClipsFailure(response.message());
                    }
                }, error -> {
                    view.removePodcastShowWait();
                    // The throwable's message may be null.
                    view.onGetPodcastShowClipsFailure(error.getMessage());
                });
    }
}
