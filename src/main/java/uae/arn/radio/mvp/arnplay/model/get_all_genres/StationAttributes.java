/*
 * Maps a station's station_attributes object: colour strings for the messaging screen and
 * backgrounds, logo and album-art image fields, two stream URLs, a description, social links, a
 * background-play flag and message, an open-country flag, and lists of genre and label names. Gson
 * fills each field from its SerializedName key and builds the nested SocialMedia. No value is
 * parsed or checked here, so colours and URLs stay exactly as the server wrote them.
 */
package uae.arn.radio.mvp.arnplay.model.get_all_genres;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.util.List;

public class StationAttributes {

    /**
     * The six msg_ colours are plain strings; none is converted to a colour value here, so a
     * malformed value is stored without error.
     */
    @SerializedName("msg_bg_color_top")
    @Expose
    private String msgBgColorTop;
    @SerializedName("msg_bg_color_bottom")
    @Expose
    private String msgBgColorBottom;
    @SerializedName("msg_date_text_color")
    @Expose
    private String msgDateTextColor;
    @SerializedName("msg_txt_icon_color_top")
    @Expose
    private String msgTxtIconColorTop;
    @SerializedName("msg_input_text_bar_color")
    @Expose
    private String msgInputTextBarColor;
    @SerializedName("msg_input_text_bar_bg_color")
    @Expose
    private String msgInputTextBarBgColor;
    /**
     * A boxed Boolean, unlike playOnBg: it is null when the key is absent, which is distinct from
     * false, and unboxing it in a condition throws NullPointerException.
     */
    @SerializedName("allow_open_country")
    @Expose
    private Boolean allowOpenCountry;
    @SerializedName("car_logo")
    @Expose
    private String carLogo;
    @SerializedName("logo_png")
    @Expose
    private String logoPng;
    @SerializedName("txt_color")
    @Expose
    private String txtColor;
    /**
     * The two stream URLs are kept side by side; nothing here picks between hd_mp3_url and
     * data_saver_mp3_url, and either may be null if its key is missing.
     */
    @SerializedName("hd_mp3_url")
    @Expose
    private String hdMp3Url;
    @SerializedName("description")
    @Expose
    private String description;
    @SerializedName("logo_rounded")
    @Expose
    private String logoRounded;
    /**
     * Null when social_media is absent; otherwise its four link values are the untyped Objects of
     * SocialMedia.
     */
    @SerializedName("social_media")
    @Expose
    private SocialMedia socialMedia;
    @SerializedName("dark_bg_color")
    @Expose
    private String darkBgColor;
    @SerializedName("light_bg_color")
    @Expose
    private String lightBgColor;
    @SerializedName("default_album_art")
    @Expose
    private String defaultAlbumArt;
    @SerializedName("data_saver_mp3_url")
    @Expose
    private String dataSaverMp3Url;
    /**
     * Primitive boolean, so an absent or JSON-null key gives false. It shares the play_on_bg key
     * with Radio's own field, but the two are stored separately.
     */
    @SerializedName("play_on_bg")
    @Expose
    private boolean playOnBg;
    @SerializedName("play_on_bg_msg")
    @Expose
    private String playOnBgMsg;
    /**
     * Lists of plain strings that stay null, not empty, when their keys are missing; they hold
     * names as strings, not Genre objects.
     */
    @SerializedName("genres")
    @Expose
    private List<String> genres = null;
    @SerializedName("labels")
    @Expose
    private List<String> labels = null;

    /**
     * Returns the boxed value itself, so it can be null.
     */
    public Boolean getAllowOpenCountry() {
        return allowOpenCountry;
    }

    public String getCarLogo() {
        return carLogo;
    }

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

    public String getMsgBgColorBottom() {
        return msgBgColorBottom;
    }

    public String getMsgBgColorTop() {
        return msgBgColorTop;
    }

    public String getMsgDateTextColor() {
        return msgDateTextColor;
    }

    public String getMsgInputTextBarBgColor() {
        return msgInputTextBarBgColor;
    }

    public String getMsgInputTextBarColor() {
        return msgInputTextBarColor;
    }

    public String getMsgTxtIconColorTop() {
        return msgTxtIconColorTop;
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

    /**
     * Reads this level's flag only; Radio.isPlayOnBg returns a separate value.
     */
    public boolean isPlayOnBg() {
        return playOnBg;
    }

    public void setAllowOpenCountry(Boolean allowOpenCountry) {
        this.allowOpenCountry = allowOpenCountry;
    }

    public void setCarLogo(String carLogo) {
        this.carLogo = carLogo;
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

    /**
     * Setters keep the passed list reference, so later changes to that list are seen through
     * getGenres and getLabels.
     */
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

    public void setMsgBgColorBottom(String msgBgColorBottom) {
        this.msgBgColorBottom = msgBgColorBottom;
    }

    public void setMsgBgColorTop(String msgBgColorTop) {
        this.msgBgColorTop = msgBgColorTop;
    }

    public void setMsgDateTextColor(String msgDateTextColor) {
        this.msgDateTextColor = msgDateTextColor;
    }

    public void setMsgInputTextBarBgColor(String msgInputTextBarBgColor) {
        this.msgInputTextBarBgColor = msgInputTextBarBgColor;
    }

    public void setMsgInputTextBarColor(String msgInputTextBarColor) {
        this.msgInputTextBarColor = msgInputTextBarColor;
    }

    public void setMsgTxtIconColorTop(String msgTxtIconColorTop) {
        this.msgTxtIconColorTop = msgTxtIconColorTop;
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
