/*
 * Fetches a later page of trending posts and delivers it to the view on the main thread. No wait
 * indicator is touched, so the caller manages any loading state itself.
 */
package uae.arn.radio.mvp.arnplay.ui.presenter;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.schedulers.Schedulers;

import uae.arn.radio.mvp.arnplay.network.NetworkService;
import uae.arn.radio.mvp.arnplay.network.ServiceGenerator;
import uae.arn.radio.mvp.arnplay.ui.view.GetAllTrendingIndexingMvpView;

/**
 * Loads one later page of trending posts (app/trending with page).
 */
public class GetAllTrendingIndexingPresenter {

    private GetAllTrendingIndexingMvpView view;
    private NetworkService service;

    public GetAllTrendingIndexingPresenter(GetAllTrendingIndexingMvpView view) {
        this.view = view;
        this.service = ServiceGenerator.createService(NetworkService.class);
    }

    /**
     * page is a string sent as given. The caller decides which page comes next, since nothing here
     * tracks or increments it.
     */
    public void getAllTrendingIndexing(String deviceId, String page, String source) {
        service.getAllTrendingIndexing(ServiceGenerator.API_KEY, deviceId, page, source)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(response -> {
                    if (response.isSuccessful() && response.body() != null) {
                        view.onGetAllTrendingIndexingSuccess(response.body());
                    } else {
                        view.onGetAllTrendingIndexingFailure(response.message());
                    }
                }, error -> {
                    // Errors raised by the request reach the same failure callback as an error
                    // status.
                    view.onGetAllTrendingIndexingFailure(error.getMessage());
                });
    }
}
