/*
 * Carries the full display, playback and messaging settings of a live station, parsed by Gson from
 * the station_attributes object beneath Radio. Fields fall into color strings, stream addresses,
 * logo and artwork strings, and flags. Flags come in two kinds: primitive booleans, which read
 * false when their key is missing, and boxed Booleans, which read null, so callers must null-check
 * the latter before unboxing. Nothing here validates colors or addresses or relates one field to
 * another.
 */
package uae.arn.radio.mvp.arnplay.model.all_radio_stations;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.util.List;

public class StationAttributes {

    /**
     * stream_type_txt_color and small_player_txt_color are raw color strings with no format check;
     * a malformed value passes through unchanged to whatever converts it.
     */
    @Expose
    @SerializedName("stream_type_txt_color")
    private String streamTypeTxtColor;
    @Expose
    @SerializedName("small_player_txt_color")
    private String smallPlayerTxtColor;
    /**
     * Primitive: a missing or JSON-null play_on_bg leaves it false, which cannot be told apart
     * from an explicit false.
     */
    @Expose
    @SerializedName("play_on_bg")
    private boolean playOnBg;
    @Expose
    @SerializedName("play_on_bg_msg")
    private String playOnBgMsg;
    /**
     * Primitive like play_on_bg, so enable_streaming reads as false whenever the key is absent.
     */
    @Expose
    @SerializedName("enable_streaming")
    private boolean enableStreaming;
    /**
     * The six msg_* color strings are independent of one another and of messagingEnabled; any may
     * be null while others are set.
     */
    @Expose
    @SerializedName("msg_bg_color_top")
    private String msgBgColorTop;
    @Expose
    @SerializedName("msg_bg_color_bottom")
    private String msgBgColorBottom;
    @Expose
    @SerializedName("msg_date_text_color")
    private String msgDateTextColor;
    @Expose
    @SerializedName("msg_txt_icon_color_top")
    private String msgTxtIconColorTop;
    @Expose
    @SerializedName("msg_input_text_bar_color")
    private String msgInputTextBarColor;
    @Expose
    @SerializedName("msg_input_text_bar_bg_color")
    private String msgInputTextBarBgColor;
    /**
     * play_on_browser_url and play_on_browser are stored separately; the boxed flag can be null,
     * and the address can be null even when the flag is true, so both need checking.
     */
    @Expose
    @SerializedName("play_on_browser_url")
    private String playOnBrowserUrl;
    @Expose
    @SerializedName("play_on_browser")
    private Boolean playOnBrowser;
    /**
     * Boxed Boolean that is null when allow_open_country is missing, so Boolean.TRUE.equals(...)
     * or an explicit null check avoids a NullPointerException on unboxing.
     */
    @Expose
    @SerializedName("allow_open_country")
    private Boolean allowOpenCountry;
    @Expose
    @SerializedName("car_logo")
    private String carLogo;

    /**
     * logo_png, logo_rounded and car_logo are separate image strings; none defaults to another
     * when null.
     */
    @Expose
    @SerializedName("logo_png")
    private String logoPng;
    /**
     * hd_mp3_url and data_saver_mp3_url are two independent stream addresses; nothing here picks
     * one or falls back when the other is null.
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
    /**
     * Nested SocialMedia from this package, whose links are typed String, not the Object-typed one
     * of the podcast package.
     */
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
    @SerializedName("stream_msg_color")
    private String streamMsgColor;
    @Expose
    @SerializedName("default_album_art")
    private String defaultAlbumArt;
    /**
     * Boxed like allow_open_country, so null when messaging_enabled is missing.
     */
    @Expose
    @SerializedName("messaging_enabled")
    private Boolean messagingEnabled;
    @Expose
    @SerializedName("data_saver_mp3_url")
    private String dataSaverMp3Url;
    @Expose
    @SerializedName("top_btn_icon_color")
    private String topBtnIconColor;
    /**
     * Boxed like the other optional flags and null when dark_status_bar_ios is missing; nothing in
     * this class acts on it.
     */
    @Expose
    @SerializedName("dark_status_bar_ios")
    private Boolean darkStatusBarIos;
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

    /**
     * Named with a get prefix although it returns a primitive; false covers both an explicit false
     * and a missing key.
     */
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

    public Boolean getMessagingEnabled() {
        return messagingEnabled;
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
     * May return null, so using it directly in a condition such as if (getPlayOnBrowser()) throws
     * NullPointerException when the key was absent.
     */
    public Boolean getPlayOnBrowser() {
        return playOnBrowser;
    }

    public String getPlayOnBrowserUrl() {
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

    public void setMessagingEnabled(Boolean messagingEnabled) {
        this.messagingEnabled = messagingEnabled;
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

    public void setPlayOnBrowser(Boolean playOnBrowser) {
        this.playOnBrowser = playOnBrowser;
    }

    public void setPlayOnBrowserUrl(String playOnBrowserUrl) {
        this.playOnBrowserUrl = playOnBrowserUrl;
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
