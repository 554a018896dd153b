/*
 * Gson model for the reply to the registration request, carrying a Boolean "status" and a text
 * "message".
 */
package uae.arn.radio.mvp.arnplay.model.chat_register;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public class ChatRegisterResp {

    /**
     * Boxed, so it is null when the key is missing; using it directly in a condition without a
     * null check throws on unboxing.
     */
    @SerializedName("status")
    @Expose
    private Boolean status;
    @SerializedName("message")
    @Expose
    private String message;

    public String getMessage() {
        return message;
    }

    public Boolean getStatus() {
        return status;
    }

    public void setMessage(String message) {
        this.message = message;
    }

    public void setStatus(Boolean status) {
        this.status = status;
    }

}
