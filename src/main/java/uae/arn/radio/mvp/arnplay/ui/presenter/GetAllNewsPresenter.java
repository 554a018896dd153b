/*
 * Fetches the first page of news for a device and reports it to the view. The view's wait
 * indicator is shown before the request is issued. It is removed on the main thread before either
 * result callback fires, so the view can assume loading has ended when it receives success or
 * failure.
 */
package uae.arn.radio.mvp.arnplay.ui.presenter;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.schedulers.Schedulers;

import uae.arn.radio.mvp.BaseActivity;
import uae.arn.radio.mvp.arnplay.network.NetworkService;
import uae.arn.radio.mvp.arnplay.network.ServiceGenerator;
import uae.arn.radio.mvp.arnplay.ui.view.GetAllNewsMvpView;

/**
 * Loads the first page of news (app/news), newest first. getAllNews takes the calling activity
 * as its callers pass it; the request does not need it.
 */
public class GetAllNewsPresenter {

    private GetAllNewsMvpView view;
    private NetworkService service;

    public GetAllNewsPresenter(GetAllNewsMvpView view) {
        this.view = view;
        this.service = ServiceGenerator.createService(NetworkService.class);
    }

    public void getAllNews(String deviceId, String eventSource, BaseActivity activity) {
        view.showWait();
        service.getAllNews(ServiceGenerator.API_KEY, deviceId, eventSource)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(response -> {
                    view.removeWait();
                    // Success needs both a 2xx status and a non-null body; otherwise the
                    // response's status message is reported.
                    if (response.isSuccessful() && response.body() != null) {
                        view.onGetAllNewsSuccess(response.body());
                    } else {
                        view.onGetAllNewsFailure(response.message());
                    }
                }, error -> {
                    view.removeWait();
                    view.onGetAllNewsFailure(error.getMessage());
                });
    }
}
