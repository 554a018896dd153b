/*
 * Fetches an older page of news, using lastPostDate as the paging cursor, and delivers it to the
 * view on the main thread. Unlike the first-page loader, it shows no wait indicator. The caller
 * therefore owns any loading state while the page is in flight.
 */
package uae.arn.radio.mvp.arnplay.ui.presenter;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.schedulers.Schedulers;

import uae.arn.radio.mvp.arnplay.network.NetworkService;
import uae.arn.radio.mvp.arnplay.network.ServiceGenerator;
import uae.arn.radio.mvp.arnplay.ui.view.GetAllNewsIndexingMvpView;

/**
 * Loads the page of news published before lastPostDate (app/news with last_post_date).
 */
public class GetAllNewsIndexingPresenter {

    private GetAllNewsIndexingMvpView view;
    private NetworkService service;

    public GetAllNewsIndexingPresenter(GetAllNewsIndexingMvpView view) {
        this.view = view;
        this.service = ServiceGenerator.createService(NetworkService.class);
    }

    /**
     * lastPostDate is passed through unchanged. Its format must match what the server expects,
     * because nothing here parses or checks it.
     */
    public void getAllNewsPageWise(String deviceId, String lastPostDate, String eventSource) {
        service.getAllNewsIndexing(ServiceGenerator.API_KEY, deviceId, lastPostDate, eventSource)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(response -> {
                    if (response.isSuccessful() && response.body() != null) {
                        view.onGetAllNewsIndexingSuccess(response.body());
                    } else {
                        view.onGetAllNewsIndexingFailure(response.message());
                    }
                }, error -> {
                    // A thrown error reaches the same failure callback as a bad response, with a
                    // message that may be null.
                    view.onGetAllNewsIndexingFailure(error.getMessage());
                });
    }
}
