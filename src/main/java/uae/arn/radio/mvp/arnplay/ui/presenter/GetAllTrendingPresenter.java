/*
 * Fetches the first page of trending posts for a device, sending source alongside, and reports to
 * the view. The request is wrapped in the view's showWait and removeWait pair. Later pages come
 * from a separate presenter that skips the indicator.
 */
package uae.arn.radio.mvp.arnplay.ui.presenter;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.schedulers.Schedulers;

import uae.arn.radio.mvp.arnplay.network.NetworkService;
import uae.arn.radio.mvp.arnplay.network.ServiceGenerator;
import uae.arn.radio.mvp.arnplay.ui.view.GetAllTrendingMvpView;

/**
 * Loads the first page of trending posts (app/trending).
 */
public class GetAllTrendingPresenter {

    private GetAllTrendingMvpView view;
    private NetworkService service;

    public GetAllTrendingPresenter(GetAllTrendingMvpView view) {
        this.view = view;
        this.service = ServiceGenerator.createService(NetworkService.class);
    }

    public void getAllTrending(String deviceId, String source) {
        view.showWait();
        service.getAllTrending(ServiceGenerator.API_KEY, deviceId, source)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(response -> {
                    // Because of observeOn, this runs on the main thread, so the view may update
                    // its UI directly.
                    view.removeWait();
                    if (response.isSuccessful() && response.body() != null) {
                        view.onGetAllTrendingSuccess(response.body());
                    } else {
                        view.onGetAllTrendingFailure(response.message());
                    }
                }, error -> {
                    // The error path mirrors the response path: the indicator is removed, then the
                    // failure is reported.
                    view.removeWait();
                    view.onGetAllTrendingFailure(error.getMessage());
                });
    }
}
