/*
 * Maps one entry of a reply's "button_blocks" array to its label and link strings; either one
 * stays null when its key is absent from the JSON.
 */
package uae.arn.radio.mvp.chat.auto_sync;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public class ButtonBlock {
    @SerializedName("label")
    @Expose
    private String label;

    @SerializedName("link")
    @Expose
    private String link;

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
