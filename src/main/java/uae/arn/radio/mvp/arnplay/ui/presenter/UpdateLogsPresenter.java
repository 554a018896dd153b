/*
 * Sends one usage log entry to the server and tells the view whether it was accepted. The request
 * runs on an IO thread and the outcome comes back on the main thread. No wait indicator is used,
 * so logging does not block the screen.
 */
package uae.arn.radio.mvp.arnplay.ui.presenter;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.schedulers.Schedulers;

import uae.arn.radio.mvp.arnplay.model.update_log.UpdateLogBody;
import uae.arn.radio.mvp.arnplay.network.NetworkService;
import uae.arn.radio.mvp.arnplay.network.ServiceGenerator;
import uae.arn.radio.mvp.arnplay.ui.view.UpdateLogsMvpView;

/**
 * Sends one usage log entry (app/log/device-selection).
 */
public class UpdateLogsPresenter {

    private UpdateLogsMvpView view;
    private NetworkService service;

    public UpdateLogsPresenter(UpdateLogsMvpView view) {
        this.view = view;
        this.service = ServiceGenerator.createService(NetworkService.class);
    }

    /**
     * Each call sends one entry as its own request; nothing is batched, queued or retried here.
     */
    public void updateLogs(UpdateLogBody updateLogBody) {
        service.logTheMoves(updateLogBody, ServiceGenerator.API_KEY)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(response -> {
                    if (response.isSuccessful() && response.body() != null) {
                        view.onUpdateLogsSuccess(response.body());
                    } else {
                        view.onUpdateLogsFailure(response.message());
                    }
                }, error -> {
                    view.onUpdateLogsFailure(error.getMessage());
                });
    }
}
