/*
 * Holds the per-station settings that Gson reads from a JSON object whose keys are the snake_case
 * names in each @SerializedName. The object gives the app strings for colours, logos and stream
 * URLs, flags for playback options, two string lists and a nested SocialMedia object. Gson fills
 * the private fields by reflection, and the getters and setters only read and write them with no
 * checks or conversion, so any value may be null or empty exactly as the server sent it. Fields
 * declared as Boolean stay null when their key is absent, while those declared as boolean fall
 * back to false.
 */
package uae.arn.radio.mvp.arnplay.model.home_updated;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.util.List;

/**
 * POJO class for stationAttributes
 */

public class StationAttributes {

    /**
     * Boxed Boolean, so a missing key leaves null and callers must null-check before using it in a
     * condition or unboxing it into a primitive boolean.
     */
    @SerializedName("allow_open_country")
    @Expose
    private Boolean allowOpenCountry;
    @SerializedName("car_logo")
    @Expose
    private String carLogo;
    @SerializedName("dark_bg_color")
    @Expose
    private String darkBgColor;
    /**
     * Also a boxed Boolean, so null here means the key was absent, which is a different state from
     * an explicit false.
     */
    @SerializedName("dark_status_bar_ios")
    @Expose
    private Boolean darkStatusBarIos;
    /**
     * Stream URLs are kept as the raw strings from the response; nothing in this class checks,
     * trims or builds them.
     */
    @SerializedName("data_saver_mp3_url")
    @Expose
    private String dataSaverMp3Url;
    @SerializedName("default_album_art")
    @Expose
    private String defaultAlbumArt;
    @SerializedName("description")
    @Expose
    private String description;
    /**
     * Primitive boolean, so a missing or null key reads as false and streaming counts as off;
     * absence cannot be told apart from an explicit false.
     */
    @SerializedName("enable_streaming")
    @Expose
    private boolean enableStreaming;
    /**
     * Starts as null rather than an empty list, and Gson replaces it only when the key is present,
     * so an absent genres array leaves getGenres returning null.
     */
    @SerializedName("genres")
    @Expose
    private List<String> genres = null;
    @SerializedName("hd_mp3_url")
    @Expose
    private String hdMp3Url;
    /**
     * Same rule as genres: null, not an empty list, when the labels key is missing, so iterate
     * only after a null check.
     */
    @SerializedName("labels")
    @Expose
    private List<String> labels = null;
    @SerializedName("light_bg_color")
    @Expose
    private String lightBgColor;
    @SerializedName("logo_png")
    @Expose
    private String logoPng;
    @SerializedName("logo_rounded")
    @Expose
    private String logoRounded;
    @SerializedName("msg_bg_color_bottom")
    @Expose
    private String msgBgColorBottom;
    @SerializedName("msg_bg_color_top")
    @Expose
    private String msgBgColorTop;
    @SerializedName("msg_date_text_color")
    @Expose
    private String msgDateTextColor;
    @SerializedName("msg_input_text_bar_bg_color")
    @Expose
    private String msgInputTextBarBgColor;
    @SerializedName("msg_input_text_bar_color")
    @Expose
    private String msgInputTextBarColor;
    @SerializedName("msg_txt_icon_color_top")
    @Expose
    private String msgTxtIconColorTop;
    /**
     * Primitive like enableStreaming, so absence reads as false; the text in playOnBgMsg is a
     * separate field and may still be null when this flag is true.
     */
    @SerializedName("play_on_bg")
    @Expose
    private boolean playOnBg;
    @SerializedName("play_on_bg_msg")
    @Expose
    private String playOnBgMsg;
    /**
     * playOnBrowser and playOnBrowserUrl have no setters, so they take values only when Gson
     * deserialises the object; the URL is read through getPlay_on_browser_url.
     */
    @SerializedName("play_on_browser")
    @Expose
    private boolean playOnBrowser;
    @SerializedName("play_on_browser_url")
    @Expose
    private String playOnBrowserUrl;
    @SerializedName("small_player_txt_color")
    @Expose
    private String smallPlayerTxtColor;
    /**
     * Nested object parsed with the same Gson rules, and null when the social_media key is
     * missing.
     */
    @SerializedName("social_media")
    @Expose
    private SocialMedia socialMedia;
    @SerializedName("stream_msg_color")
    @Expose
    private String streamMsgColor;
    @SerializedName("stream_type_txt_color")
    @Expose
    private String streamTypeTxtColor;
    @SerializedName("top_btn_icon_color")
    @Expose
    private String topBtnIconColor;

    public Boolean getAllowOpenCountry() {
        return allowOpenCountry;
    }

    public String getCarLogo() {
        return carLogo;
    }

    public String getDarkBgColor() {
        return darkBgColor;
    }

    public Boolean getDarkStatusBarIos() {
        return darkStatusBarIos;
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

    public boolean getEnableStreaming() {
        return enableStreaming;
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

    /**
     * Returns playOnBrowserUrl; the getter keeps a snake_case name, so callers must use this exact
     * method name.
     */
    public String getPlay_on_browser_url() {
        return playOnBrowserUrl;
    }

    public String getSmallPlayerTxtColor() {
        return smallPlayerTxtColor;
    }

    public SocialMedia getSocialMedia() {
        return socialMedia;
    }

    public String getStreamMsgColor() {
        return streamMsgColor;
    }

    public String getStreamTypeTxtColor() {
        return streamTypeTxtColor;
    }

    public String getTopBtnIconColor() {
        return topBtnIconColor;
    }

    /**
     * The primitive flags playOnBg and playOnBrowser use the is prefix, while enableStreaming is
     * read through getEnableStreaming.
     */
    public boolean isPlayOnBg() {
        return playOnBg;
    }

    public boolean isPlayOnBrowser() {
        return playOnBrowser;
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

    public void setDarkStatusBarIos(Boolean darkStatusBarIos) {
        this.darkStatusBarIos = darkStatusBarIos;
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

    public void setEnableStreaming(boolean enableStreaming) {
        this.enableStreaming = enableStreaming;
    }

    /**
     * Stores the caller's list reference as is, so later changes made to that list show through
     * getGenres.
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

    public void setSmallPlayerTxtColor(String smallPlayerTxtColor) {
        this.smallPlayerTxtColor = smallPlayerTxtColor;
    }

    public void setSocialMedia(SocialMedia socialMedia) {
        this.socialMedia = socialMedia;
    }

    public void setStreamMsgColor(String streamMsgColor) {
        this.streamMsgColor = streamMsgColor;
    }

    public void setStreamTypeTxtColor(String streamTypeTxtColor) {
        this.streamTypeTxtColor = streamTypeTxtColor;
    }

    public void setTopBtnIconColor(String topBtnIconColor) {
        this.topBtnIconColor = topBtnIconColor;
    }
}
