/*
 * Holds the four social link values from a station's social_media object. They are typed as
 * Object, so Gson accepts whatever JSON type the server sends.
 */
package uae.arn.radio.mvp.arnplay.model.get_all_genres;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public class SocialMedia {

    /**
     * With Object fields a JSON string arrives as a String but a JSON null arrives as null, so
     * callers need an instanceof check before using a value as text.
     */
    @SerializedName("fb_url")
    @Expose
    private Object fbUrl;
    @SerializedName("ig_url")
    @Expose
    private Object igUrl;
    @SerializedName("tw_url")
    @Expose
    private Object twUrl;
    @SerializedName("yt_url")
    @Expose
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
