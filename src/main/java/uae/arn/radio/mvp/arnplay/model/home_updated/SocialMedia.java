/*
 * Holds four values read from the JSON keys fb_url, ig_url, yt_url and tw_url, each typed Object
 * so that Gson accepts any JSON value for them.
 */
package uae.arn.radio.mvp.arnplay.model.home_updated;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public class SocialMedia {

    /**
     * With Gson's default settings a JSON string arrives as a String and JSON null as null, so
     * test with instanceof String before using a value as a URL.
     */
    @SerializedName("fb_url")
    @Expose
    private Object fbUrl;
    @SerializedName("ig_url")
    @Expose
    private Object igUrl;
    @SerializedName("yt_url")
    @Expose
    private Object ytUrl;
    @SerializedName("tw_url")
    @Expose
    private Object twUrl;

    public Object getFbUrl() {
        return fbUrl;
    }

    public Object getIgUrl() {
        return igUrl;
    }

    public Object getTwUrl() {
        return twUrl;
    }

    public Object getYtUrl() {
        return ytUrl;
    }

    public void setFbUrl(Object fbUrl) {
        this.fbUrl = fbUrl;
    }

    public void setIgUrl(Object igUrl) {
        this.igUrl = igUrl;
    }

    public void setTwUrl(Object twUrl) {
        this.twUrl = twUrl;
    }

    public void setYtUrl(Object ytUrl) {
        this.ytUrl = ytUrl;
    }

}
