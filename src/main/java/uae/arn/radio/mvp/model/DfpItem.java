/*
 * Gson model for one entry tied to a station by stationId, with a code, a type and three integer
 * display settings.
 */
package uae.arn.radio.mvp.model;

import com.google.gson.annotations.SerializedName;

public class DfpItem {
    @SerializedName("code")
    private String code;

    /**
     * Missing numeric keys leave the int fields at zero, so a zero station id may mean that none
     * was sent.
     */
    @SerializedName("station_id")
    private int stationId;

    @SerializedName("type")
    private String type;

    /**
     * The JSON values must be whole numbers, because Gson rejects a fractional value such as 1.5
     * for an int field.
     */
    @SerializedName("show_duration")
    private int showDuration;

    @SerializedName("show_limit")
    private int showLimit;

    @SerializedName("show_interval")
    private int showInterval;

    public String getCode() {
        return code;
    }

    public int getShowDuration() {
        return showDuration;
    }

    public int getShowInterval() {
        return showInterval;
    }

    public int getShowLimit() {
        return showLimit;
    }

    public int getStationId() {
        return stationId;
    }

    public String getType() {
        return type;
    }

    public void setCode(String code) {
        this.code = code;
    }

    public void setShowDuration(int showDuration) {
        this.showDuration = showDuration;
    }

    public void setShowInterval(int showInterval) {
        this.showInterval = showInterval;
    }

    public void setShowLimit(int showLimit) {
        this.showLimit = showLimit;
    }

    public void setStationId(int stationId) {
        this.stationId = stationId;
    }

    public void setType(String type) {
        this.type = type;
    }
}
