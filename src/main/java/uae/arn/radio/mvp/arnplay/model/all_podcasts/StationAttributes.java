/*
 * Carries the display and stream settings of a station, parsed by Gson from the station_attributes
 * object beneath Radio. Color, logo and mp3 URL values stay as raw strings with no validation, and
 * social_media nests a SocialMedia object. It reads a smaller set of keys than the
 * StationAttributes of the radio-stations package, and the two classes are separate, so a key
 * added to one is not seen by the other.
 */
package uae.arn.radio.mvp.arnplay.model.all_podcasts;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.util.List;

public class StationAttributes {
    @Expose
    @SerializedName("logo_png")
    private String logoPng;
    /**
     * Color values arrive as plain strings; any conversion into a color value happens outside this
     * class, so a malformed string passes through unchanged.
     */
    @Expose
    @SerializedName("txt_color")
    private String txtColor;
    /**
     * hd_mp3_url and data_saver_mp3_url are two independent stream addresses; nothing here chooses
     * between them or falls back when one is null.
     */
    @Expose
    @SerializedName("hd_mp3_url")
    private String hdMp3Url;
    @Expose
    @SerializedName("description")
    private String description;
    @Expose
    @SerializedName("logo_rounded")
    private String logoRounded;
    @Expose
    @SerializedName("social_media")
    private SocialMedia socialMedia;
    @Expose
    @SerializedName("dark_bg_color")
    private String darkBgColor;
    @Expose
    @SerializedName("light_bg_color")
    private String lightBgColor;
    @Expose
    @SerializedName("default_album_art")
    private String defaultAlbumArt;
    @Expose
    @SerializedName("data_saver_mp3_url")
    private String dataSaverMp3Url;
    /**
     * Primitive boolean, so a missing play_on_bg key leaves it false rather than null, and absent
     * cannot be told apart from an explicit false.
     */
    @Expose
    @SerializedName("play_on_bg")
    private boolean playOnBg;
    /**
     * Stored independently of play_on_bg, so it may be set while the flag is false or be null
     * while it is true.
     */
    @Expose
    @SerializedName("play_on_bg_msg")
    private String playOnBgMsg;
    /**
     * Both lists stay null, not empty, when their keys are absent, and setGenres and setLabels
     * keep the caller's list reference without copying.
     */
    @Expose
    @SerializedName("genres")
    private List<String> genres = null;
    @Expose
    @SerializedName("labels")
    private List<String> labels = null;

    public String getDarkBgColor() {
        return darkBgColor;
    }

    public String getDataSaverMp3Url() {
        return dataSaverMp3Url;
    }

    public String getDefaultAlbumArt() {
        return defaultAlbumArt;
    }

    public String getDescription() {
        return description;
    }

    public List<String> getGenres() {
        return genres;
    }

    public String getHdMp3Url() {
        return hdMp3Url;
    }

    public List<String> getLabels() {
        return labels;
    }

    public String getLightBgColor() {
        return lightBgColor;
    }

    public String getLogoPng() {
        return logoPng;
    }

    public String getLogoRounded() {
        return logoRounded;
    }

    public String getPlayOnBgMsg() {
        return playOnBgMsg;
    }

    public SocialMedia getSocialMedia() {
        return socialMedia;
    }

    public String getTxtColor() {
        return txtColor;
    }

    public boolean isPlayOnBg() {
        return playOnBg;
    }

    public void setDarkBgColor(String darkBgColor) {
        this.darkBgColor = darkBgColor;
    }

    public void setDataSaverMp3Url(String dataSaverMp3Url) {
        this.dataSaverMp3Url = dataSaverMp3Url;
    }

    public void setDefaultAlbumArt(String defaultAlbumArt) {
        this.defaultAlbumArt = defaultAlbumArt;
    }

    public void setDescription(String description) {
        this.description = description;
    }

    public void setGenres(List<String> genres) {
        this.genres = genres;
    }

    public void setHdMp3Url(String hdMp3Url) {
        this.hdMp3Url = hdMp3Url;
    }

    public void setLabels(List<String> labels) {
        this.labels = labels;
    }

    public void setLightBgColor(String lightBgColor) {
        this.lightBgColor = lightBgColor;
    }

    public void setLogoPng(String logoPng) {
        this.logoPng = logoPng;
    }

    public void setLogoRounded(String logoRounded) {
        this.logoRounded = logoRounded;
    }

    public void setPlayOnBg(boolean playOnBg) {
        this.playOnBg = playOnBg;
    }

    public void setPlayOnBgMsg(String playOnBgMsg) {
        this.playOnBgMsg = playOnBgMsg;
    }

    public void setSocialMedia(SocialMedia socialMedia) {
        this.socialMedia = socialMedia;
    }

    public void setTxtColor(String txtColor) {
        this.txtColor = txtColor;
    }
}
