package uae.arn.radio.mvp.chat.model;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.util.List;

/**
 * Reply of users/is-registered: whether the number is registered, its user document id and the
 * slugs of the stations it is subscribed to.
 */
public class IsChatUserRegisteredResponse {

    /**
     * This is a Boolean, so it is null when the reply lacks "status".
     */
    @SerializedName("status")
    @Expose
    private Boolean status;
    @SerializedName("user_doc_id")
    @Expose
    private String user_doc_id;
    @SerializedName("subscriptions")
    @Expose
    private List<String> subscriptions = null;

    public Boolean getStatus() {
        return status;
    }

    public String getUser_doc_id() {
        return user_doc_id;
    }

    public List<String> getSubscriptions() {
        return subscriptions;
    }

}
