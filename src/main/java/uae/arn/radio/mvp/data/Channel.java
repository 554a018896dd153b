/*
 * Describes one channel: Gson fills its name, icon, id, three colors and station list from
 * annotated JSON keys, while the unannotated fields hold more colors, the now-playing artist and
 * song, album art, an HD flag and two stream URLs, with defaults set here. Getters and setters are
 * plain, except that the id is read and written through getId and setId.
 */
package uae.arn.radio.mvp.data;

import com.google.gson.annotations.SerializedName;

import java.util.List;

import uae.arn.radio.mvp.arnplay.model.all_radio_stations.SocialMedia;

public class Channel {

    @SerializedName("name")
    private String name;

    @SerializedName("icon")
    private String icon;

    /**
     * Mapped from "channel_id"; a missing key leaves 0, since the field is a primitive int.
     */
    @SerializedName("channel_id")
    private int channelId;

    @SerializedName("background_color")
    private String backgroundColor;

    @SerializedName("foreground_color")
    private String foregroundColor;

    @SerializedName("selector_color")
    private String selectorColor;

    /**
     * Null when the JSON lacks "stations"; each Station inside compares equal to another by
     * station id alone.
     */
    @SerializedName("stations")
    private List<Station> stations;

    SocialMedia socialMedia;

    /**
     * Start as empty strings; Gson builds the object through the implicit no-arg constructor, so
     * these defaults remain unless the JSON carries a matching key or a setter stores null.
     */
    String textColor = "";
    String darkColor = "";
    String faintColor = "";
    String artist = "";
    String songName = "";

    /**
     * Read through isHD and written through setHD; false unless set.
     */
    boolean hd = false;

    String hdURL = "";
    String dataSaverURL = "";
    String albumArtUrl = "";

    public String getAlbumArtUrl() {
        return albumArtUrl;
    }

    public String getArtist() {
        return artist;
    }

    public String getBackgroundColor() {
        return backgroundColor;
    }

    public String getDarkColor() {
        return darkColor;
    }

    public String getDataSaverURL() {
        return dataSaverURL;
    }

    public String getFaintColor() {
        return faintColor;
    }

    public String getForegroundColor() {
        return foregroundColor;
    }

    public String getHdURL() {
        return hdURL;
    }

    public String getIcon() {
        return icon;
    }

    public int getId() {
        return channelId;
    }

    public String getName() {
        return name;
    }

    public String getSelectorColor() {
        return selectorColor;
    }

    public SocialMedia getSocialMedia() {
        return socialMedia;
    }

    public String getSongName() {
        return songName;
    }

    public List<Station> getStations() {
        return stations;
    }

    public String getTextColor() {
        return textColor;
    }

    public boolean isHD() {
        return hd;
    }

    public void setAlbumArtUrl(String albumArt) {
        this.albumArtUrl = albumArt;
    }

    public void setArtist(String artist) {
        this.artist = artist;
    }

    public void setBackgroundColor(String backgroundColor) {
        this.backgroundColor = backgroundColor;
    }

    public void setDarkColor(String darkColor) {
        this.darkColor = darkColor;
    }

    public void setDataSaverURL(String dataSaverURL) {
        this.dataSaverURL = dataSaverURL;
    }

    public void setFaintColor(String faintColor) {
        this.faintColor = faintColor;
    }

    public void setForegroundColor(String foregroundColor) {
        this.foregroundColor = foregroundColor;
    }

    public void setHD(boolean hd) {
        this.hd = hd;
    }

    public void setHdURL(String hdURL) {
        this.hdURL = hdURL;
    }

    public void setIcon(String icon) {
        this.icon = icon;
    }

    public void setId(int channelId) {
        this.channelId = channelId;
    }

    public void setName(String name) {
        this.name = name;
    }

    public void setSelectorColor(String selectorColor) {
        this.selectorColor = selectorColor;
    }

    public void setSocialMedia(SocialMedia socialMedia) {
        this.socialMedia = socialMedia;
    }

    public void setSongName(String songName) {
        this.songName = songName;
    }

    public void setStations(List<Station> stations) {
        this.stations = stations;
    }

    public void setTextColor(String textColor) {
        this.textColor = textColor;
    }

}
