/*
 * Holds a successful image upload reply: the uploaded media URL, its thumbnail URL, a message and
 * a status flag, each filled by Gson from the key of the same name and null when that key is
 * absent.
 */
package uae.arn.radio.mvp.arnplay.model.image_upload;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

/**
 * POJOS for image upload reposne
 */

public class ImageUploadResponse {

    @SerializedName("mediaUrl")
    @Expose
    private String mediaUrl;
    @SerializedName("message")
    @Expose
    private String message;
    /**
     * Boxed Boolean, so it is null when the key is missing; check for null before unboxing it.
     */
    @SerializedName("status")
    @Expose
    private Boolean status;
    @SerializedName("thumbnailUrl")
    @Expose
    private String thumbnailUrl;

    public String getMediaUrl() {
        return mediaUrl;
    }

    public String getMessage() {
        return message;
    }

    public Boolean getStatus() {
        return status;
    }

    public String getThumbnailUrl() {
        return thumbnailUrl;
    }

    public void setMediaUrl(String mediaUrl) {
        this.mediaUrl = mediaUrl;
    }

    public void setMessage(String message) {
        this.message = message;
    }

    public void setStatus(Boolean status) {
        this.status = status;
    }

    public void setThumbnailUrl(String thumbnailUrl) {
        this.thumbnailUrl = thumbnailUrl;
    }

}
