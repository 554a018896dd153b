/*
 * Asks the server whether a mobile number is registered for chat and forwards the reply to the
 * view. No wait indicator is used. The check runs on an IO thread, and the view hears the outcome
 * on the main thread.
 */
package uae.arn.radio.mvp.arnplay.ui.presenter;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.schedulers.Schedulers;

import uae.arn.radio.mvp.arnplay.network.NetworkService;
import uae.arn.radio.mvp.arnplay.network.ServiceGenerator;
import uae.arn.radio.mvp.arnplay.ui.view.IsChatUserRegisteredMvpView;

/**
 * Asks whether a mobile number is registered for chat (users/is-registered), with its user
 * document id and subscriptions.
 */
public class IsChatUserRegisteredPresenter {

    private IsChatUserRegisteredMvpView view;
    private NetworkService service;

    public IsChatUserRegisteredPresenter(IsChatUserRegisteredMvpView view) {
        this.view = view;
        this.service = ServiceGenerator.createService(NetworkService.class);
    }

    /**
     * mobileNumber is sent as given, so any formatting must happen before this call.
     */
    public void isChatUserExists(String mobileNumber, String deviceId) {
        service.isChatUserRegistered(mobileNumber, deviceId, ServiceGenerator.API_KEY)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(response -> {
                    // Failure here means no usable reply, either an error status or a missing
                    // body; it does not necessarily mean the number is unregistered.
                    if (response.isSuccessful() && response.body() != null) {
                        view.onChatUserRegisteredSuccess(response.body());
                    } else {
                        view.onChatUserRegisteredFailure(response.message());
                    }
                }, error -> {
                    view.onChatUserRegisteredFailure(error.getMessage());
                });
    }
}
