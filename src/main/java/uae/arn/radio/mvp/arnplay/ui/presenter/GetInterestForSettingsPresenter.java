/*
 * Fetches interest labels for the settings screen, sending the current selection along, and hands
 * the result to the view. The wait indicator is shown before the call. It is removed on the main
 * thread ahead of the success or failure callback.
 */
package uae.arn.radio.mvp.arnplay.ui.presenter;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.schedulers.Schedulers;

import uae.arn.radio.mvp.arnplay.network.NetworkService;
import uae.arn.radio.mvp.arnplay.network.ServiceGenerator;
import uae.arn.radio.mvp.arnplay.ui.view.GetInterestsForSettingMvpView;

/**
 * Loads the interest labels for the settings screen (app/interests); the server marks the ids in
 * existingInterests (comma-separated) as selected.
 */
public class GetInterestForSettingsPresenter {

    private GetInterestsForSettingMvpView view;
    private NetworkService service;

    public GetInterestForSettingsPresenter(GetInterestsForSettingMvpView view) {
        this.view = view;
        this.service = ServiceGenerator.createService(NetworkService.class);
    }

    /**
     * existingInterests is forwarded as one string, and an empty or malformed list is not checked
     * here.
     */
    public void getInterestsFromSettings(String existingInterests) {
        view.showWait();
        service.getAllInterestsForSetting(ServiceGenerator.API_KEY, existingInterests)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(response -> {
                    view.removeWait();
                    if (response.isSuccessful() && response.body() != null) {
                        view.onGetInterestsSuccess(response.body());
                    } else {
                        view.onGetInterestsFailure(response.message());
                    }
                }, error -> {
                    // Errors clear the wait as well, so a failed request does not leave the
                    // indicator showing.
                    view.removeWait();
                    view.onGetInterestsFailure(error.getMessage());
                });
    }
}
