/*
 * Holds four values of one JSON item, an integer show_id, a title, a language code and an image
 * URL, read by Gson through the annotated keys and exposed through plain accessors with no checks.
 */
package uae.arn.radio.mvp.arnplay.model.home_updated;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public class Podcast {

    /**
     * Null when show_id is missing; a quoted string of digits is also accepted, because Gson's
     * integer reading parses quoted numbers.
     */
    @SerializedName("show_id")
    @Expose
    private Integer showId;
    @SerializedName("show_title")
    @Expose
    private String showTitle;
    @SerializedName("language_code")
    @Expose
    private String languageCode;
    @SerializedName("show_image_url")
    @Expose
    private String showImageUrl;

    public String getLanguageCode() {
        return languageCode;
    }

    public Integer getShowId() {
        return showId;
    }

    public String getShowImageUrl() {
        return showImageUrl;
    }

    public String getShowTitle() {
        return showTitle;
    }

    public void setLanguageCode(String languageCode) {
        this.languageCode = languageCode;
    }

    public void setShowId(Integer showId) {
        this.showId = showId;
    }

    public void setShowImageUrl(String showImageUrl) {
        this.showImageUrl = showImageUrl;
    }

    public void setShowTitle(String showTitle) {
        this.showTitle = showTitle;
    }

}
