/*
 * Maps a JSON object of five string keys, post_ads, post_mpu, pop_up, album_art and messaging_mpu,
 * with plain accessors. Radio stores its station_ads key as Object rather than as this type, so
 * parsing a Radio never produces a StationAds.
 */
package uae.arn.radio.mvp.arnplay.model.home_updated;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public class StationAds {

    /**
     * Each field is a String; if the JSON holds an object or array under one of these keys, Gson
     * throws while parsing instead of storing it.
     */
    @SerializedName("post_ads")
    @Expose
    private String postAds;
    @SerializedName("post_mpu")
    @Expose
    private String postMpu;
    @SerializedName("pop_up")
    @Expose
    private String popUp;
    @SerializedName("album_art")
    @Expose
    private String albumArt;
    @SerializedName("messaging_mpu")
    @Expose
    private String messagingMpu;

    public String getAlbumArt() {
        return albumArt;
    }

    public String getMessagingMpu() {
        return messagingMpu;
    }

    public String getPopUp() {
        return popUp;
    }

    public String getPostAds() {
        return postAds;
    }

    public String getPostMpu() {
        return postMpu;
    }

    public void setAlbumArt(String albumArt) {
        this.albumArt = albumArt;
    }

    public void setMessagingMpu(String messagingMpu) {
        this.messagingMpu = messagingMpu;
    }

    public void setPopUp(String popUp) {
        this.popUp = popUp;
    }

    public void setPostAds(String postAds) {
        this.postAds = postAds;
    }

    public void setPostMpu(String postMpu) {
        this.postMpu = postMpu;
    }

}
