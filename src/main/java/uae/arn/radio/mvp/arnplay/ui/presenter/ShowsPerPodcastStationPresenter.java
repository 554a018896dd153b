/*
 * Fetches the shows belonging to one podcast station and reports them to the view. It uses the
 * view's podcast-specific wait pair. showPodcastWait runs before the request, and
 * removePodcastWait runs on the main thread before any result callback.
 */
package uae.arn.radio.mvp.arnplay.ui.presenter;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.schedulers.Schedulers;

import uae.arn.radio.mvp.arnplay.network.NetworkService;
import uae.arn.radio.mvp.arnplay.network.ServiceGenerator;
import uae.arn.radio.mvp.arnplay.ui.view.ShowsPerPodcastStationMvpView;

/**
 * Loads the shows of one podcast station (app/podcasts/shows).
 */
public class ShowsPerPodcastStationPresenter {

    private ShowsPerPodcastStationMvpView view;
    private NetworkService service;

    public ShowsPerPodcastStationPresenter(ShowsPerPodcastStationMvpView view) {
        this.view = view;
        this.service = ServiceGenerator.createService(NetworkService.class);
    }

    /**
     * stationId is passed through unchanged, and a null or unknown id is not checked here.
     */
    public void getPodcastShowsPerStaion(String stationId) {
        view.showPodcastWait();
        service.getShowsPerPodcastStation(ServiceGenerator.API_KEY, stationId)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(response -> {
                    view.removePodcastWait();
                    if (response.isSuccessful() && response.body() != null) {
                        view.onGetPodcastShowSuccess(response.body());
                    } else {
                        view.onGetPodcastShowFailure(response.message());
                    }
                }, error -> {
                    // Errors also hide the podcast indicator before reporting, keeping show and
                    // remove paired.
                    view.removePodcastWait();
                    view.onGetPodcastShowFailure(error.getMessage());
                });
    }
}
