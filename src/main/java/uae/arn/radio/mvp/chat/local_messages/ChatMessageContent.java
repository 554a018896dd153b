/*
 * Holds one chat message in either of two shapes. The 19-argument constructor fills a viewType and
 * the Gson-mapped fields. The five-argument constructor fills only msgId, msggType, name, msg and
 * createdOn, and leaves the rest unset. The fields without @Expose are the delivered flag, the
 * media and thumbnail files, the local URLs and the short-form fields. They are dropped from JSON
 * only when Gson is built with excludeFieldsWithoutExposeAnnotation; otherwise Gson writes them
 * under their field names. Getters and setters store and return values as given, with no checks.
 */
package uae.arn.radio.mvp.chat.local_messages;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.io.File;

public class ChatMessageContent {


    /**
     * Starts false for every constructor and changes only through setDelivered.
     */
    private boolean delivered = false;
    /**
     * The two files start null, while the two local URL strings start empty, so null checks suit
     * the files and isEmpty suits the URLs. These four fields are package-private, and no
     * constructor sets them.
     */
    File myMediaFile = null;
    File myThumbnailFile = null;
    String myLocalMediaUrl = "";
    String myLocalThumbnailUrl = "";
    /**
     * Set only by the five-argument constructor and 0 otherwise; getMsgID returns it.
     */
    private int msgId;
    private String msg;
    private int viewType;
    private String name;
    /**
     * Holds the integer type from the five-argument constructor, kept apart from the String
     * msgType; getMsggType and getMsgType read different fields.
     */
    private int msggType;
    @Expose
    @SerializedName("messageDocId")
    private String messageDocId;
    @Expose
    @SerializedName("UUID")
    private String uuid;
    /**
     * Declared as Object, so it may hold the String time from the short constructor or whatever
     * the long one is given. When Gson reads it into Object, the JSON type decides what it
     * becomes: a string gives String and a number gives Double. Check the type before casting.
     */
    @Expose
    @SerializedName("createdOn")
    private Object createdOn;
    @Expose
    @SerializedName("fullname")
    private String fullname;
    @Expose
    @SerializedName("mobile")
    private String mobile;
    @Expose
    @SerializedName("msgText")
    private String msgText;
    @Expose
    @SerializedName("msgType")
    private String msgType;
    @Expose
    @SerializedName("osType")
    private String osType;
    @Expose
    @SerializedName("stationId")
    private String stationId;
    /**
     * Typed as Object for the same reasons as createdOn.
     */
    @Expose
    @SerializedName("syncAt")
    private Object syncAt;
    @Expose
    @SerializedName("userDocId")
    private String userDocId;
    @Expose
    @SerializedName("mediaUrl")
    private String mediaUrl;
    @Expose
    @SerializedName("thumbnailUrl")
    private String thumbnailUrl;
    /**
     * A Boolean here, whereas AutoReplyOrSyncBody keeps toServer as an Integer.
     */
    @Expose
    @SerializedName("toServer")
    private Boolean toServer;

    /**
     * All button entries are kept as one String rather than as a list, and it is null until set.
     * buttonCounts is stored separately and is not derived from it.
     */
    @Expose
    @SerializedName("buttonBlocks")
    private String buttonBlocks = null;

    @Expose
    @SerializedName("buttonCounts")
    private Integer buttonCounts;

    @Expose
    @SerializedName("campaignUuid")
    private String campaignUuid;

    /**
     * Copies each argument to its matching field, with strButtonBlocks, btnCounts and campaignUid
     * going to buttonBlocks, buttonCounts and campaignUuid. The local file, URL and delivered
     * fields keep their defaults.
     */
    public ChatMessageContent(int viewType, String messageDocId, String uuid, Object createdOn,
                              String fullname, String mobile, String msgText, String msgType, String osType,
                              String stationId, Object syncAt, String userDocId, String mediaUrl,
                              String thumbnailUrl, Boolean toServer, String strButtonBlocks, Integer btnCounts, String campaignUid, String msgID) {

        this.viewType = viewType;
        this.messageDocId = messageDocId;
        this.uuid = uuid;
        this.createdOn = createdOn;
        this.fullname = fullname;
        this.mobile = mobile;
        this.msgText = msgText;
        this.msgType = msgType;
        this.osType = osType;
        this.stationId = stationId;
        this.syncAt = syncAt;
        this.userDocId = userDocId;
        this.mediaUrl = mediaUrl;
        this.thumbnailUrl = thumbnailUrl;
        this.toServer = toServer;
        this.buttonBlocks = strButtonBlocks;
        this.buttonCounts = btnCounts;
        this.campaignUuid = campaignUid;
    }

    /**
     * The int msgType goes into msggType, not into the String msgType, and time is stored as a
     * String in createdOn. Every Gson-mapped field other than createdOn stays null.
     */
    public ChatMessageContent(int msgId, int msgType, String name, String msg, String time) {
        this.msgId = msgId;
        this.msggType = msgType;
        this.name = name;
        this.msg = msg;
        this.createdOn = time;
    }

    /**
     * Leaves every field at its default, for callers that fill the object through its setters.
     */
    public ChatMessageContent() {

    }

    public String getButtonBlocks() {
        return buttonBlocks;
    }

    public Integer getButtonCounts() {
        return buttonCounts;
    }

    public String getCampaignUuid() {
        return campaignUuid;
    }

    public Object getCreatedOn() {
        return createdOn;
    }

    public String getFullname() {
        return fullname;
    }

    public String getMediaUrl() {
        return mediaUrl;
    }

    public String getMessageDocId() {
        return messageDocId;
    }

    public String getMobile() {
        return mobile;
    }

    public String getMsg() {
        return msg;
    }

    public int getMsgID() {
        return this.msgId;
    }

    public String getMsgText() {
        return msgText;
    }

    public String getMsgType() {
        return msgType;
    }
    public int getMsggType() {
        return msggType;
    }

    public String getMyLocalMediaUrl() {
        return myLocalMediaUrl;
    }

    public String getMyLocalThumbnailUrl() {
        return myLocalThumbnailUrl;
    }

    public File getMyMediaFile() {
        return myMediaFile;
    }

    public File getMyThumbnailFile() {
        return myThumbnailFile;
    }

    public String getName() {
        return name;
    }

    public String getOsType() {
        return osType;
    }

    public String getStationId() {
        return stationId;
    }

    public Object getSyncAt() {
        return syncAt;
    }

    public String getThumbnailUrl() {
        return thumbnailUrl;
    }

    public Boolean getToServer() {
        return toServer;
    }

    public String getUUID() {
        return uuid;
    }

    public String getUserDocId() {
        return userDocId;
    }

    public int getViewType() {
        return viewType;
    }

    public boolean isDelivered() {
        return delivered;
    }

    public void setButtonBlocks(String buttonBlocks) {
        this.buttonBlocks = buttonBlocks;
    }

    public void setButtonCounts(Integer buttonCounts) {
        this.buttonCounts = buttonCounts;
    }

    public void setCampaignUuid(String campaignUuid) {
        this.campaignUuid = campaignUuid;
    }

    public void setCreatedOn(Object createdOn) {
        this.createdOn = createdOn;
    }

    public void setDelivered(boolean delivered) {
        this.delivered = delivered;
    }

    public void setFullname(String fullname) {
        this.fullname = fullname;
    }

    public void setMediaUrl(String mediaUrl) {
        this.mediaUrl = mediaUrl;
    }

    public void setMessageDocId(String messageDocId) {
        this.messageDocId = messageDocId;
    }

    public void setMobile(String mobile) {
        this.mobile = mobile;
    }

    public void setMsgText(String msgText) {
        this.msgText = msgText;
    }

    public void setMsgType(String msgType) {
        this.msgType = msgType;
    }

    public void setMsggType(int msggType) {
        this.msggType = msggType;
    }

    public void setMyLocalMediaUrl(String myLocalMediaUrl) {
        this.myLocalMediaUrl = myLocalMediaUrl;
    }

    public void setMyLocalThumbnailUrl(String myLocalThumbnailUrl) {
        this.myLocalThumbnailUrl = myLocalThumbnailUrl;
    }

    public void setMyMediaFile(File myMediaFile) {
        this.myMediaFile = myMediaFile;
    }

    public void setMyThumbnailFile(File myThumbnailFile) {
        this.myThumbnailFile = myThumbnailFile;
    }

    public void setOsType(String osType) {
        this.osType = osType;
    }

    public void setStationId(String stationId) {
        this.stationId = stationId;
    }

    public void setSyncAt(Object syncAt) {
        this.syncAt = syncAt;
    }

    public void setThumbnailUrl(String thumbnailUrl) {
        this.thumbnailUrl = thumbnailUrl;
    }

    public void setToServer(Boolean toServer) {
        this.toServer = toServer;
    }

    public void setUUID(String uuid) {
        this.uuid = uuid;
    }

    public void setUserDocId(String userDocId) {
        this.userDocId = userDocId;
    }

    public void setViewType(int viewType) {
        this.viewType = viewType;
    }
}
