/*
 * Posts a device's interest choices and push setting to the server and reports the outcome to the
 * view. The body object is sent as given and the call runs on an IO thread. The view gets success
 * or failure on the main thread, and no wait indicator is involved.
 */
package uae.arn.radio.mvp.arnplay.ui.presenter;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.schedulers.Schedulers;

import uae.arn.radio.mvp.arnplay.model.update.UpdateInterestBody;
import uae.arn.radio.mvp.arnplay.network.NetworkService;
import uae.arn.radio.mvp.arnplay.network.ServiceGenerator;
import uae.arn.radio.mvp.arnplay.ui.view.UpdateInterestsMvpView;

/**
 * Sends a device's interests and push setting (app/device-settings/update).
 */
public class UpdateInterestsPresenter {

    private UpdateInterestsMvpView view;
    private NetworkService service;

    public UpdateInterestsPresenter(UpdateInterestsMvpView view) {
        this.view = view;
        this.service = ServiceGenerator.createService(NetworkService.class);
    }

    /**
     * The caller must fill updateInterestBody fully beforehand, because this method adds only the
     * API key.
     */
    public void updateInterest(UpdateInterestBody updateInterestBody) {
        service.updateInterests(updateInterestBody, ServiceGenerator.API_KEY)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(response -> {
                    if (response.isSuccessful() && response.body() != null) {
                        view.onUpdateInterestsSuccess(response.body());
                    } else {
                        view.onUpdateInterestsFailure(response.message());
                    }
                }, error -> {
                    // A thrown error and an error status both land in onUpdateInterestsFailure.
                    view.onUpdateInterestsFailure(error.getMessage());
                });
    }
}
