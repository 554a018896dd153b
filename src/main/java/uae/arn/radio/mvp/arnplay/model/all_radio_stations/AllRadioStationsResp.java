/*
 * Top-level shape of the all-radio-stations JSON reply: Gson reads statusCode, an adSettings
 * object and the radio array, each element becoming a Radio of this package. The ad settings
 * arrive in the same reply as the station list, so both are available after a single parse.
 */
package uae.arn.radio.mvp.arnplay.model.all_radio_stations;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.util.List;

import uae.arn.radio.mvp.data.AdSettings;

public class AllRadioStationsResp {
    @Expose
    @SerializedName("statusCode")
    private Integer statusCode;
    @Expose
    @SerializedName("adSettings")
    private AdSettings adSettings;
    @Expose
    @SerializedName("radio")
    private List<Radio> radio = null;

    public AdSettings getAdSettings() {
        return adSettings;
    }

    public List<Radio> getRadio() {
        return radio;
    }

    public Integer getStatusCode() {
        return statusCode;
    }

    public void setAdSettings(AdSettings adSettings) {
        this.adSettings = adSettings;
    }

    public void setRadio(List<Radio> radio) {
        this.radio = radio;
    }

    public void setStatusCode(Integer statusCode) {
        this.statusCode = statusCode;
    }
}
