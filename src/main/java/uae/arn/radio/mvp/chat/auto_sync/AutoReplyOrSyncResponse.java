/*
 * Receives a reply as Gson maps it: a list of Reply objects under "replies", a Boolean "status"
 * and a String "type". The replies field stays null, not empty, when the key is missing, so check
 * it before iterating.
 */
package uae.arn.radio.mvp.chat.auto_sync;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.util.List;

public class AutoReplyOrSyncResponse {
    @SerializedName("replies")
    @Expose
    private List<Reply> replies = null;

    @SerializedName("status")
    @Expose
    private Boolean status;

    @SerializedName("type")
    @Expose
    private String type;

    public List<Reply> getReplies() {
        return replies;
    }

    public Boolean getStatus() {
        return status;
    }

    public String getType() {
        return type;
    }

    public void setReplies(List<Reply> replies) {
        this.replies = replies;
    }

    public void setStatus(Boolean status) {
        this.status = status;
    }

    public void setType(String type) {
        this.type = type;
    }
}
