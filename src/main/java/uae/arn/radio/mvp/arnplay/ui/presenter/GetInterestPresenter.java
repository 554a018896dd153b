/*
 * Fetches the full list of interest labels, with no device or selection parameters, and gives it
 * to the view. The view's wait indicator brackets the request. Both callbacks arrive on the main
 * thread after the fetch on an IO thread.
 */
package uae.arn.radio.mvp.arnplay.ui.presenter;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.schedulers.Schedulers;

import uae.arn.radio.mvp.arnplay.network.NetworkService;
import uae.arn.radio.mvp.arnplay.network.ServiceGenerator;
import uae.arn.radio.mvp.arnplay.ui.view.GetInterestsMvpView;

/**
 * Loads the interest labels to choose from (app/interests).
 */
public class GetInterestPresenter {

    private GetInterestsMvpView view;
    private NetworkService service;

    public GetInterestPresenter(GetInterestsMvpView view) {
        this.view = view;
        this.service = ServiceGenerator.createService(NetworkService.class);
    }

    public void getInterests() {
        view.showWait();
        service.getAllInterests(ServiceGenerator.API_KEY)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(response -> {
                    view.removeWait();
                    // Only a 2xx status with a body counts as success; anything else reports the
                    // status message.
                    if (response.isSuccessful() && response.body() != null) {
                        view.onGetInterestsSuccess(response.body());
                    } else {
                        view.onGetInterestsFailure(response.message());
                    }
                }, error -> {
                    // Thrown errors follow the same clear-then-report order.
                    view.removeWait();
                    view.onGetInterestsFailure(error.getMessage());
                });
    }
}
