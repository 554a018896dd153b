/*
 * Gson-mapped pair of a button's text and target, read from the JSON keys "label" and "link"; each
 * field stays null when its key is absent or holds null.
 */
package uae.arn.radio.mvp.chat.welcome_message;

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
