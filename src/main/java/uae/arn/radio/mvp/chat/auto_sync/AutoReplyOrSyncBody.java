/*
 * Carries one chat message's fields as a flat Gson-mapped object that only stores values. Each
 * private field is bound to a JSON key by @SerializedName and is read or written only through its
 * getter and setter. There is no validation, trimming or default, so a field that is never set, or
 * is absent from the JSON, stays null. With Gson's default settings, null fields are left out when
 * the object is serialized. Every field carries @Expose, so a Gson instance built with
 * excludeFieldsWithoutExposeAnnotation drops none of them.
 */
package uae.arn.radio.mvp.chat.auto_sync;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public class AutoReplyOrSyncBody {

    /**
     * The JSON key is "env" while the field is named environment, so renaming the field does not
     * change the wire format; getEnv and setEnv are its accessors.
     */
    @SerializedName("env")
    @Expose
    private String environment;

    @SerializedName("fullname")
    @Expose
    private String fullname;

    @SerializedName("mediaUrl")
    @Expose
    private String mediaUrl;

    @SerializedName("mobile")
    @Expose
    private String mobile;

    @SerializedName("msgText")
    @Expose
    private String msgText;

    @SerializedName("msgType")
    @Expose
    private String msgType;

    @SerializedName("osType")
    @Expose
    private String osType;

    @SerializedName("stationId")
    @Expose
    private String stationId;

    /**
     * This is a plain String here, unlike ChatMessageContent, where syncAt and createdOn are
     * Object, so a value copied between the two needs converting.
     */
    @SerializedName("syncAt")
    @Expose
    private String syncAt;

    @SerializedName("thumbnailUrl")
    @Expose
    private String thumbnailUrl;

    @SerializedName("userDocId")
    @Expose
    private String userDocId;

    /**
     * This is a boxed Integer, not the Boolean used for toServer in ChatMessageContent; it is null
     * when unset, and unboxing null into an int throws NullPointerException.
     */
    @SerializedName("toServer")
    @Expose
    private Integer toServer;

    @SerializedName("createdOn")
    @Expose
    private String createdOn;

    /**
     * The key is upper-case "UUID", unlike Reply, which reads lower-case "uuid".
     */
    @SerializedName("UUID")
    @Expose
    private String uuid;

    @SerializedName("docId")
    @Expose
    private String docId;

    @SerializedName("slug")
    @Expose
    private String slug;

    public String getCreatedOn() {
        return createdOn;
    }

    public String getDocId() {
        return docId;
    }

    public String getEnv() {
        return environment;
    }

    public String getFullname() {
        return fullname;
    }

    public String getMediaUrl() {
        return mediaUrl;
    }

    public String getMobile() {
        return mobile;
    }

    public String getMsgText() {
        return msgText;
    }

    public String getMsgType() {
        return msgType;
    }

    public String getOsType() {
        return osType;
    }

    public String getSlug() {
        return slug;
    }

    public String getStationId() {
        return stationId;
    }

    public String getSyncAt() {
        return syncAt;
    }

    public String getThumbnailUrl() {
        return thumbnailUrl;
    }

    public Integer getToServer() {
        return toServer;
    }

    public String getUUID() {
        return uuid;
    }

    public String getUserDocId() {
        return userDocId;
    }

    public void setCreatedOn(String createdOn) {
        this.createdOn = createdOn;
    }

    public void setDocId(String docId) {
        this.docId = docId;
    }

    public void setEnv(String env) {
        this.environment = env;
    }

    public void setFullname(String fullname) {
        this.fullname = fullname;
    }

    public void setMediaUrl(String mediaUrl) {
        this.mediaUrl = mediaUrl;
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

    public void setOsType(String osType) {
        this.osType = osType;
    }

    public void setSlug(String slug) {
        this.slug = slug;
    }

    public void setStationId(String stationId) {
        this.stationId = stationId;
    }

    public void setSyncAt(String syncAt) {
        this.syncAt = syncAt;
    }

    public void setThumbnailUrl(String thumbnailUrl) {
        this.thumbnailUrl = thumbnailUrl;
    }

    public void setToServer(Integer toServer) {
        this.toServer = toServer;
    }

    public void setUUID(String uuid) {
        this.uuid = uuid;
    }

    public void setUserDocId(String userDocId) {
        this.userDocId = userDocId;
    }
}
