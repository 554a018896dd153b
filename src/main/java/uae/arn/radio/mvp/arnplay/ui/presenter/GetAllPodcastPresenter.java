/*
 * Fetches the list of podcast stations for a device and passes it to the view, showing the view's
 * wait indicator for the duration. The network call runs on an IO thread. Both the results and the
 * indicator removal come back on the main thread.
 */
package uae.arn.radio.mvp.arnplay.ui.presenter;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.schedulers.Schedulers;

import uae.arn.radio.mvp.arnplay.network.NetworkService;
import uae.arn.radio.mvp.arnplay.network.ServiceGenerator;
import uae.arn.radio.mvp.arnplay.ui.view.GetAllPodcastMvpView;

/**
 * Loads all podcast stations (app/podcast-stations). The method keeps the name its callers use;
 * stationType is sent as the event source.
 */
public class GetAllPodcastPresenter {

    private GetAllPodcastMvpView view;
    private NetworkService service;

    public GetAllPodcastPresenter(GetAllPodcastMvpView view) {
        this.view = view;
        this.service = ServiceGenerator.createService(NetworkService.class);
    }

    public void getAllRadioStations(String deviceId, String stationType) {
        view.showWait();
        service.getAllPodcastStations(ServiceGenerator.API_KEY, deviceId, stationType)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(response -> {
                    view.removeWait();
                    // A reply with an error status or no body goes to onGetAllPodcastFailure with
                    // the status message instead of to success.
                    if (response.isSuccessful() && response.body() != null) {
                        view.onGetAllPodcastSuccess(response.body());
                    } else {
                        view.onGetAllPodcastFailure(response.message());
                    }
                }, error -> {
                    // The error path also removes the wait first, keeping the indicator's show and
                    // remove calls paired.
                    view.removeWait();
                    view.onGetAllPodcastFailure(error.getMessage());
                });
    }
}
