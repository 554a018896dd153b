/*
 * Gson model of the server's reply, holding a status flag and a message.
 */
package uae.arn.radio.mvp.chat.model;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

/**
 * Reply of users/register and users/un-register.
 */
public class LoginLogoutResponse {

    @SerializedName("status")
    @Expose
    private Boolean status;
    @SerializedName("message")
    @Expose
    private String message;

    public String getMessage() {
        return message;
    }

    /**
     * Null when the reply has no "status" key, so unboxing it needs a null check first.
     */
    public Boolean getStatus() {
        return status;
    }

}
