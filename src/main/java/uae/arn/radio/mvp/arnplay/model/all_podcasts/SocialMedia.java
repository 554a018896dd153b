/*
 * Holds the four social links of a station as untyped Object fields, so Gson picks the Java type
 * from the JSON value itself: a string comes back as String, a JSON object as a map, and null or a
 * missing key as null. Callers must check the type before casting any of them.
 */
package uae.arn.radio.mvp.arnplay.model.all_podcasts;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public class SocialMedia {
    @Expose
    @SerializedName("fb_url")
    private Object fbUrl;
    @Expose
    @SerializedName("ig_url")
    private Object igUrl;
    @Expose
    @SerializedName("tw_url")
    private Object twUrl;
    @Expose
    @SerializedName("yt_url")
    private Object ytUrl;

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
