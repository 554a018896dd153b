/*
 * Describes one element of a response's "replies" list as Gson maps it. Nested button entries
 * arrive as a list of ButtonBlock objects from this package. The other keys map to single strings
 * or to boxed numbers and booleans. Nothing is computed; each field is stored and returned as
 * read.
 */
package uae.arn.radio.mvp.chat.auto_sync;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.util.List;

public class Reply {

    /**
     * This stays null, not an empty list, when the JSON has no "button_blocks" key, so callers
     * must check it before looping.
     */
    @SerializedName("button_blocks")
    @Expose
    private List<ButtonBlock> buttonBlocks = null;

    @SerializedName("campaign_name")
    @Expose
    private String campaignName;
    @SerializedName("id")
    @Expose
    private Integer id;

    @SerializedName("mediaUrl")
    @Expose
    private String mediaUrl;

    /**
     * The boxed Boolean and Integer fields below are null when their key is missing; unboxing such
     * a value into a primitive throws NullPointerException.
     */
    @SerializedName("message_status")
    @Expose
    private Boolean messageStatus;

    /**
     * This is a number here, whereas AutoReplyOrSyncBody and ChatMessageContent keep msgType as a
     * String, so values passed between them need converting.
     */
    @SerializedName("message_type")
    @Expose
    private Integer messageType;

    @SerializedName("text_message")
    @Expose
    private String textMessage;

    @SerializedName("thumbnailUrl")
    @Expose
    private String thumbnailUrl;

    @SerializedName("uuid")
    @Expose
    private String uuid;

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

    @SerializedName("button_blocks")
    public Boolean getMessageStatus() {
        return messageStatus;
    }

    public Integer getMessageType() {
        return messageType;
    }

    public String getTextMessage() {
        return textMessage;
    }

    public String getThumbnailUrl() {
        return thumbnailUrl;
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

    public void setMessageStatus(Boolean messageStatus) {
        this.messageStatus = messageStatus;
    }

    public void setMessageType(Integer messageType) {
        this.messageType = messageType;
    }

    public void setTextMessage(String textMessage) {
        this.textMessage = textMessage;
    }

    public void setThumbnailUrl(String thumbnailUrl) {
        this.thumbnailUrl = thumbnailUrl;
    }

    public void setUuid(String uuid) {
        this.uuid = uuid;
    }
}
