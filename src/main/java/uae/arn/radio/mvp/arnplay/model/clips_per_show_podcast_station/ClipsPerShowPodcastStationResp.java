/*
 * Gson model for a response that returns a list of Clip objects under "clips" together with a
 * numeric "statusCode".
 */
package uae.arn.radio.mvp.arnplay.model.clips_per_show_podcast_station;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.util.List;

public class ClipsPerShowPodcastStationResp {

    /**
     * Null when the key is missing, while an empty JSON array yields an empty list.
     */
    @SerializedName("clips")
    @Expose
    private List<Clip> clips = null;
    @SerializedName("statusCode")
    @Expose
    private Integer statusCode;

    public List<Clip> getClips() {
        return clips;
    }

    public Integer getStatusCode() {
        return statusCode;
    }

    public void setClips(List<Clip> clips) {
        this.clips = clips;
    }

    public void setStatusCode(Integer statusCode) {
        this.statusCode = statusCode;
    }

}
