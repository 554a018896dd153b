/*
 * Holds one attachment entry of a news item as Gson maps it from JSON: the keys url and mime_type
 * fill the two string fields, and a key missing from the payload leaves its field null.
 */
package uae.arn.radio.mvp.arnplay.model.all_news;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public class Attachment {
    @Expose
    @SerializedName("url")
    private String url;
    @Expose
    @SerializedName("mime_type")
    private String mimeType;

    public String getMimeType() {
        return mimeType;
    }

    public String getUrl() {
        return url;
    }

    public void setMimeType(String mimeType) {
        this.mimeType = mimeType;
    }

    public void setUrl(String url) {
        this.url = url;
    }
}
