/*
 * Holds the four social links of a station as Strings, parsed by Gson from the fb_url, ig_url,
 * tw_url and yt_url keys, with a missing key leaving null. Unlike the podcast SocialMedia, which
 * types them as Object, a JSON object or array under one of these keys makes Gson fail the parse.
 */
package uae.arn.radio.mvp.arnplay.model.all_radio_stations;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public class SocialMedia {
    @Expose
    @SerializedName("fb_url")
    private String fbUrl;
    @Expose
    @SerializedName("ig_url")
    private String igUrl;
    @Expose
    @SerializedName("tw_url")
    private String twUrl;
    @Expose
    @SerializedName("yt_url")
    private String ytUrl;

    public String getFbUrl() {
        return fbUrl;
    }

    public String getIgUrl() {
        return igUrl;
    }

    public String getTwUrl() {
        return twUrl;
    }

    public String getYtUrl() {
        return ytUrl;
    }

    public void setFbUrl(String fbUrl) {
        this.fbUrl = fbUrl;
    }

    public void setIgUrl(String igUrl) {
        this.igUrl = igUrl;
    }

    public void setTwUrl(String twUrl) {
        this.twUrl = twUrl;
    }

    public void setYtUrl(String ytUrl) {
        this.ytUrl = ytUrl;
    }
}
