/*
 * Maps a button's link and label to JSON keys of the same names. ChatMessageContent keeps its
 * buttons as one String, not as a list of these objects.
 */
package uae.arn.radio.mvp.chat.local_messages;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public class ButtonBlock {
    @Expose
    @SerializedName("link")
    private String link;

    @Expose
    @SerializedName("label")
    private String label;

    public String getLabel() {
        return label;
    }

    public String getLink() {
        return link;
    }

    public void setLabel(String label) {
        this.label = label;
    }

    public void setLink(String link) {
        this.link = link;
    }
}
