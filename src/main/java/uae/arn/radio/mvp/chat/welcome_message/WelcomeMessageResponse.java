/*
 * Gson-mapped reply holding one welcome message: status and id values, a campaign name, text,
 * media and thumbnail URLs, a type and a list of ButtonBlock entries. Setters let code fill or
 * alter the reply after parsing.
 */
package uae.arn.radio.mvp.chat.welcome_message;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.util.List;

public class WelcomeMessageResponse {

    @SerializedName("message")
    @Expose
    private String message;
    /**
     * Boxed Boolean, so it is null when the JSON has no "status"; unboxing it in a condition
     * without a null check throws NullPointerException.
     */
    @SerializedName("status")
    @Expose
    private Boolean status;
    /**
     * Boxed like messageType below, so both stay null rather than 0 when their keys are missing.
     */
    @SerializedName("id")
    @Expose
    private Integer id;
    @SerializedName("uuid")
    @Expose
    private String uuid;
    @SerializedName("message_type")
    @Expose
    private Integer messageType;
    @SerializedName("campaign_name")
    @Expose
    private String campaignName;
    @SerializedName("text_message")
    @Expose
    private String textMessage;
    /**
     * These two keys are camelCase in the JSON, unlike the snake_case keys around them, so each
     * string must stay exactly as written.
     */
    @SerializedName("thumbnailUrl")
    @Expose
    private String thumbnailUrl;
    @SerializedName("mediaUrl")
    @Expose
    private String mediaUrl;
    @SerializedName("type")
    @Expose
    private String type;
    @SerializedName("button_blocks")
    @Expose
    private List<ButtonBlock> buttonBlocks = null;

    /**
     * Returns the stored list itself, so changes made through it alter this response.
     */
    public List<ButtonBlock> getButtonBlocks() {
        return buttonBlocks;
    }

    public String getCampaignName() {
        return campaignName;
    }

    public Integer getId() {
        return id;
    }

    public String getMediaUrl() {
        return mediaUrl;
    }

    public String getMessage() {
        return message;
    }

    public Integer getMessageType() {
        return messageType;
    }

    public Boolean getStatus() {
        return status;
    }

    public String getTextMessage() {
        return textMessage;
    }

    public String getThumbnailUrl() {
        return thumbnailUrl;
    }

    public String getType() {
        return type;
    }

    public String getUuid() {
        return uuid;
    }

    public void setButtonBlocks(List<ButtonBlock> buttonBlocks) {
        this.buttonBlocks = buttonBlocks;
    }

    public void setCampaignName(String campaignName) {
        this.campaignName = campaignName;
    }

    public void setId(Integer id) {
        this.id = id;
    }

    public void setMediaUrl(String mediaUrl) {
        this.mediaUrl = mediaUrl;
    }

    public void setMessage(String message) {
        this.message = message;
    }

    public void setMessageType(Integer messageType) {
        this.messageType = messageType;
    }

    public void setStatus(Boolean status) {
        this.status = status;
    }

    public void setTextMessage(String textMessage) {
        this.textMessage = textMessage;
    }

    public void setThumbnailUrl(String thumbnailUrl) {
        this.thumbnailUrl = thumbnailUrl;
    }

    public void setType(String type) {
        this.type = type;
    }

    public void setUuid(String uuid) {
        this.uuid = uuid;
    }

}
