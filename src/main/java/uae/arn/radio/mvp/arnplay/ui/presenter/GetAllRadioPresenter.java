/*
 * Fetches all radio stations for a device and hands them to the view. Control flows from showWait
 * on the calling thread, through a request on an IO thread, to removeWait and then a result
 * callback on the main thread.
 */
package uae.arn.radio.mvp.arnplay.ui.presenter;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.schedulers.Schedulers;

import uae.arn.radio.mvp.arnplay.network.NetworkService;
import uae.arn.radio.mvp.arnplay.network.ServiceGenerator;
import uae.arn.radio.mvp.arnplay.ui.view.GetAllRadioMvpView;

/**
 * Loads all radio stations (app/radio-stations); eventSource tells the server where the list was
 * opened from.
 */
public class GetAllRadioPresenter {

    private GetAllRadioMvpView view;
    private NetworkService service;

    public GetAllRadioPresenter(GetAllRadioMvpView view) {
        this.view = view;
        this.service = ServiceGenerator.createService(NetworkService.class);
    }

    public void getAllRadioStations(String deviceId, String eventSource) {
        // The indicator is shown before subscribing, and every outcome below calls removeWait to
        // balance it.
        view.showWait();
        service.getAllRadioStations(ServiceGenerator.API_KEY, deviceId, eventSource)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(response -> {
                    view.removeWait();
                    // A 2xx status with a null body is still treated as failure.
                    if (response.isSuccessful() && response.body() != null) {
                        view.onGetAllRadioSuccess(response.body());
                    } else {
                        view.onGetAllRadioFailure(response.message());
                    }
                }, error -> {
                    view.removeWait();
                    // error.getMessage may be null, and the view receives it as is.
                    view.onGetAllRadioFailure(error.getMessage());
                });
    }
}
