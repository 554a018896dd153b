/*
 * Fetches the home screen sections for one device and passes them to the view. showWait runs first
 * and the request runs on an IO thread. Then, on the main thread, removeWait is called before the
 * view gets the result or the failure message.
 */
package uae.arn.radio.mvp.arnplay.ui.presenter;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.schedulers.Schedulers;

import uae.arn.radio.mvp.arnplay.network.NetworkService;
import uae.arn.radio.mvp.arnplay.network.ServiceGenerator;
import uae.arn.radio.mvp.arnplay.ui.view.HomeMvpView;

/**
 * Loads the home sections (app/home) for a device.
 */
public class HomePresenter {

    private HomeMvpView view;
    private NetworkService service;

    public HomePresenter(HomeMvpView view) {
        this.view = view;
        this.service = ServiceGenerator.createService(NetworkService.class);
    }

    /**
     * The presenter keeps no state between calls, so repeated calls start separate requests.
     */
    public void getHome(String deviceId) {
        view.showWait();
        service.getHome(ServiceGenerator.API_KEY, deviceId)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(response -> {
                    view.removeWait();
                    if (response.isSuccessful() && response.body() != null) {
                        view.onGetHomeSuccess(response.body());
                    } else {
                        view.onGetHomeFailure(response.message());
                    }
                }, error -> {
                    view.removeWait();
                    view.onGetHomeFailure(error.getMessage());
                });
    }
}
