/*
 * Holds the message and status that the image upload endpoint returns on error, parsed by Gson
 * from the message and status keys.
 */
package uae.arn.radio.mvp.arnplay.model.image_upload;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

/*
* Pojo file  to use when it is error from the end point
* */
public class ImageUploadErrorResponse {
    @SerializedName("message")
    @Expose
    private String message;
    @SerializedName("status")
    @Expose
    private Boolean status;

    /**
     * getMediaUrl and setMediaUrl read and write the message field.
     */
    public String getMediaUrl() {
        return message;
    }

    public Boolean getStatus() {
        return status;
    }

    public void setMediaUrl(String message) {
        this.message = message;
    }

    public void setStatus(Boolean status) {
        this.status = status;
    }
}
