/*
 * One station within a Channel: Gson fills its id, name, icon, stream URL, default flag, ad
 * entries and two codes from JSON, and equals treats two stations with the same id as the same
 * station.
 */
package uae.arn.radio.mvp.data;

import com.google.gson.annotations.SerializedName;

import java.util.List;

public class Station {
    @SerializedName("station_id")
    private int stationId;

    @SerializedName("station_name")
    private String stationName;

    @SerializedName("station_icon")
    private String stationIcon;

    @SerializedName("stream_url")
    private String streamUrl;

    /**
     * Primitive, so a missing "isDefault" reads as false; written through setIsDefault.
     */
    @SerializedName("isDefault")
    private boolean isDefault;

    /**
     * Null when the JSON has no "dfp" array.
     */
    @SerializedName("dfp")
    private List<Dfp> dfpList;

    @SerializedName("playlist_code")
    private String playlistCode;

    @SerializedName("show_code")
    private String showCode;

    String hdURL = "";
    String dataSaverURL = "";

    /**
     * Null gives false; another Station matches on stationId alone, so two with id 5 but different
     * names or URLs are equal; any other type falls back to Object.equals, which holds only for
     * this same object.
     */
    @Override
    public boolean equals(Object obj) {
        if (obj == null) {
            return false;
        } else if (obj instanceof Station) {
            return stationId == ((Station) obj).getStationId();
        } else {
            return super.equals(obj);
        }
    }

    public String getDataSaverURL() {
        return dataSaverURL;
    }

    public List<Dfp> getDfpList() {
        return dfpList;
    }

    public String getHdURL() {
        return hdURL;
    }

    public String getPlaylistCode() {
        return playlistCode;
    }

    public String getShowCode() {
        return showCode;
    }

    public String getStationIcon() {
        return stationIcon;
    }

    public int getStationId() {
        return stationId;
    }

    public String getStationName() {
        return stationName;
    }

    public String getStreamUrl() {
        return streamUrl;
    }

    public boolean isDefault() {
        return isDefault;
    }

    public void setDataSaverURL(String dataSaverURL) {
        this.dataSaverURL = dataSaverURL;
    }

    public void setDfpList(List<Dfp> dfpList) {
        this.dfpList = dfpList;
    }

    public void setHdURL(String hdURL) {
        this.hdURL = hdURL;
    }

    public void setIsDefault(boolean aDefault) {
        isDefault = aDefault;
    }

    public void setPlaylistCode(String playlistCode) {
        this.playlistCode = playlistCode;
    }

    public void setShowCode(String showCode) {
        this.showCode = showCode;
    }

    public void setStationIcon(String stationIcon) {
        this.stationIcon = stationIcon;
    }

    public void setStationId(int stationId) {
        this.stationId = stationId;
    }

    public void setStationName(String stationName) {
        this.stationName = stationName;
    }

    public void setStreamUrl(String streamUrl) {
        this.streamUrl = streamUrl;
    }

}
