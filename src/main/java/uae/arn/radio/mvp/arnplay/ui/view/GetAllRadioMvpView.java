/*
 * GetAllRadioPresenter calls showWait before fetching, then removeWait on the main thread, then
 * the success or failure method.
 */
package uae.arn.radio.mvp.arnplay.ui.view;

import uae.arn.radio.mvp.arnplay.model.all_radio_stations.AllRadioStationsResp;

/**
 * Receives the result of GetAllRadioPresenter.getAllRadioStations.
 */
public interface GetAllRadioMvpView {

    void onGetAllRadioSuccess(AllRadioStationsResp allRadioStationsResp);

    void onGetAllRadioFailure(String errorMessage);

    void showWait();

    void removeWait();
}
