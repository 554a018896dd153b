/*
 * Result pair for a log upload, with no wait methods because UpdateLogsPresenter uses no
 * indicator.
 */
package uae.arn.radio.mvp.arnplay.ui.view;

import uae.arn.radio.mvp.arnplay.model.update_log.UpdateLogResult;

/**
 * Receives the reply of UpdateLogsPresenter.updateLogs.
 */
public interface UpdateLogsMvpView {

    void onUpdateLogsSuccess(UpdateLogResult updateLogResult);

    void onUpdateLogsFailure(String errorMessage);
}
