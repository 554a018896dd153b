/*
 * Loads the station list once, at construction, from JSON cached in shared preferences under
 * "ALL_RADIO_DATA", then answers lookups of one station by its numeric id. Gson parses the string
 * into an AllRadioStationsResp. A missing key or an empty string leaves that field null, and every
 * later lookup then returns null.
 */
package uae.arn.radio.mvp.utils;

import android.content.Context;
import android.text.TextUtils;

import com.google.gson.Gson;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;

import uae.arn.radio.mvp.arnplay.model.all_radio_stations.AllRadioStationsResp;
import uae.arn.radio.mvp.arnplay.model.all_radio_stations.Radio;
import uae.arn.radio.mvp.arnplay.model.home_updated.UpdatedHomeResult;
import uae.arn.radio.mvp.arnplay.utils.PrefUtils;

public class RadioDataFactory {
    private UpdatedHomeResult appData;
    private AllRadioStationsResp allRadioStations;

    public RadioDataFactory(Context context) {

        // Both checks are needed: hasKey covers an absent entry, and isEmpty covers an entry
        // stored as an empty string, which the "" default also yields.
        if (PrefUtils.hasKey(context, "ALL_RADIO_DATA")) {
            Gson gson = new Gson();
            String mAllRadioStations = (String) PrefUtils.getFromPrefs(context, "ALL_RADIO_DATA", "");
            if (!TextUtils.isEmpty(mAllRadioStations))
                allRadioStations = gson.fromJson(mAllRadioStations, AllRadioStationsResp.class);
        }
    }

    public UpdatedHomeResult getAppData() {
        return appData;
    }

    /**
     * Copies the parsed radios into a fresh list and scans it in order, returning the first Radio
     * whose id equals channelId, so with duplicate ids the earlier entry wins. Null comes back
     * when nothing was loaded, the radio list is null or empty, or no id matches.
     */
    public Radio findChannelById(int channelId) {
        if (allRadioStations != null) {
            List<Radio> allChannels = null;
            if (allRadioStations == null) {
                return null;
            } else {
                allChannels = new ArrayList<Radio>();
                if (this.allRadioStations != null) {

                    if (this.allRadioStations.getRadio() != null && this.allRadioStations.getRadio().size() != 0) {
                        allChannels.addAll(this.allRadioStations.getRadio());
                    }
                }
            }
            for (Radio radio : allChannels) {
                if (channelId == radio.getId()) {
                    return radio;
                }
            }
        }
        return null;
    }
}
