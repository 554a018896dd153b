/*
 * Gson-mapped record of string fields covering message text, campaign, media links, color and
 * station details. Each field is bound to an exact JSON key by @SerializedName and marked @Expose,
 * so it is also read and written by a Gson instance that excludes unannotated fields. Every value
 * is kept as a string, including the station id and the color. Implementing Serializable lets a
 * filled instance be put into an Intent or Bundle as a serializable extra.
 */
package uae.arn.radio.mvp.fcm;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.io.Serializable;

public class IntentDataFCM implements Serializable {

    /**
     * Kept as one raw string; this class does not parse any structure inside it.
     */
    @SerializedName("button_blocks")
    @Expose
    private String buttonBlocks;
    /**
     * The JSON keys "msgType" and "type" are separate and fill separate fields.
     */
    @SerializedName("msgType")
    @Expose
    private String msgType;
    @SerializedName("title")
    @Expose
    private String title;
    @SerializedName("body")
    @Expose
    private String body;
    @SerializedName("campaign_name")
    @Expose
    private String campaignName;
    @SerializedName("uuid")
    @Expose
    private String uuid;
    @SerializedName("type")
    @Expose
    private String type;
    /**
     * The station id is held as text, not as a number, so no numeric parsing happens during
     * deserialization.
     */
    @SerializedName("station_id")
    @Expose
    private String stationId;
    @SerializedName("text_message")
    @Expose
    private String textMessage;
    /**
     * Unlike most keys here, this one and "thumbnailUrl" are camelCase. JSON keys must match
     * exactly, or the field stays null.
     */
    @SerializedName("mediaUrl")
    @Expose
    private String mediaUrl;
    @SerializedName("thumbnailUrl")
    @Expose
    private String thumbnailUrl;
    @SerializedName("color")
    @Expose
    private String color;
    /**
     * When a key is absent from the JSON, Gson leaves the field null, so station details may be
     * missing from a given payload.
     */
    @SerializedName("station_uuid")
    @Expose
    private String stationUuid;
    @SerializedName("station_slug")
    @Expose
    private String stationSlug;
    @SerializedName("station_name")
    @Expose
    private String stationName;
    @SerializedName("station_logo")
    @Expose
    private String stationLogo;
    @SerializedName("station_language_code")
    @Expose
    private String stationLanguageCode;

    public String getBody() {
        return body;
    }

    public String getButtonBlocks() {
        return buttonBlocks;
    }

    public String getCampaignName() {
        return campaignName;
    }

    public String getColor() {
        return color;
    }

    public String getMediaUrl() {
        return mediaUrl;
    }

    public String getMsgType() {
        return msgType;
    }

    public String getStationId() {
        return stationId;
    }

    public String getStationLanguageCode() {
        return stationLanguageCode;
    }

    public String getStationName() {
        return stationName;
    }

    public String getStationSlug() {
        return stationSlug;
    }

    public String getStationUuid() {
        return stationUuid;
    }

    /**
     * The accessor name uses an underscore, while the field is stationLogo; callers must use this
     * exact name.
     */
    public String getStation_logo() {
        return stationLogo;
    }

    public String getTextMessage() {
        return textMessage;
    }

    public String getThumbnailUrl() {
        return thumbnailUrl;
    }

    public String getTitle() {
        return title;
    }

    public String getType() {
        return type;
    }

    public String getUuid() {
        return uuid;
    }


    public void setBody(String body) {
        this.body = body;
    }

    public void setButtonBlocks(String buttonBlocks) {
        this.buttonBlocks = buttonBlocks;
    }

    public void setCampaignName(String campaignName) {
        this.campaignName = campaignName;
    }

    public void setColor(String color) {
        this.color = color;
    }

    public void setMediaUrl(String mediaUrl) {
        this.mediaUrl = mediaUrl;
    }

    public void setMsgType(String msgType) {
        this.msgType = msgType;
    }

    public void setStationId(String stationId) {
        this.stationId = stationId;
    }

    public void setStationLanguageCode(String stationLanguageCode) {
        this.stationLanguageCode = stationLanguageCode;
    }

    public void setStationName(String stationName) {
        this.stationName = stationName;
    }

    public void setStationSlug(String stationSlug) {
        this.stationSlug = stationSlug;
    }

    public void setStationUuid(String stationUuid) {
        this.stationUuid = stationUuid;
    }

    /**
     * Pairs with getStation_logo and writes the same stationLogo field.
     */
    public void setStation_logo(String stationLogo) {
        this.stationLogo = stationLogo;
    }

    public void setTextMessage(String textMessage) {
        this.textMessage = textMessage;
    }

    public void setThumbnailUrl(String thumbnailUrl) {
        this.thumbnailUrl = thumbnailUrl;
    }

    public void setTitle(String title) {
        this.title = title;
    }

    public void setType(String type) {
        this.type = type;
    }

    public void setUuid(String uuid) {
        this.uuid = uuid;
    }
}
