/*
 * Requests every genre with its stations for a device and hands the result to the view. The view's
 * wait indicator brackets the request: showWait runs on the caller's thread before subscribing.
 * The response is then handled on the main thread after the fetch on an IO thread.
 */
package uae.arn.radio.mvp.arnplay.ui.presenter;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.schedulers.Schedulers;

import uae.arn.radio.mvp.arnplay.network.NetworkService;
import uae.arn.radio.mvp.arnplay.network.ServiceGenerator;
import uae.arn.radio.mvp.arnplay.ui.view.GetAllGenresMvpView;

/**
 * Loads all genres with their stations (app/genres). The method keeps the name its callers use.
 */
public class GetAllGenresPresenter {

    private GetAllGenresMvpView view;
    private NetworkService service;

    public GetAllGenresPresenter(GetAllGenresMvpView view) {
        this.view = view;
        this.service = ServiceGenerator.createService(NetworkService.class);
    }

    public void getAllRadioStations(String deviceId, String eventSource) {
        view.showWait();
        service.getAllGenres(ServiceGenerator.API_KEY, deviceId, eventSource)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(response -> {
                    // The indicator is cleared before branching, so it goes away both on success
                    // and on a non-2xx or empty-body reply.
                    view.removeWait();
                    if (response.isSuccessful() && response.body() != null) {
                        view.onGetAllGenresSuccess(response.body());
                    } else {
                        view.onGetAllGenresFailure(response.message());
                    }
                }, error -> {
                    // Errors thrown by the request also clear the indicator before they are
                    // reported, and getMessage may be null.
                    view.removeWait();
                    view.onGetAllGenresFailure(error.getMessage());
                });
    }
}
