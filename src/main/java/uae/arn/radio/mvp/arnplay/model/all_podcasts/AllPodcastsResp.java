/*
 * Top-level shape of the all-podcasts JSON reply: Gson reads statusCode and the radio array, each
 * element becoming a Radio of this package with its own StationAttributes and SocialMedia.
 */
package uae.arn.radio.mvp.arnplay.model.all_podcasts;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.util.List;

public class AllPodcastsResp {
    @Expose
    @SerializedName("statusCode")
    private Integer statusCode;
    @Expose
    @SerializedName("radio")
    private List<Radio> radio = null;

    public List<Radio> getRadio() {
        return radio;
    }

    public Integer getStatusCode() {
        return statusCode;
    }

    public void setRadio(List<Radio> radio) {
        this.radio = radio;
    }

    public void setStatusCode(Integer statusCode) {
        this.statusCode = statusCode;
    }
}
