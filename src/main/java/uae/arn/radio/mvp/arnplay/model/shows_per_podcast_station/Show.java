/*
 * Gson model for one show in a podcast station's show list, filled from the JSON keys named in
 * each @SerializedName. Each field starts null, and a key that is missing from the JSON leaves its
 * field null. The getters and setters only read and write these fields and do no checks or
 * conversion.
 */
package uae.arn.radio.mvp.arnplay.model.shows_per_podcast_station;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public class Show {

    /**
     * This is an Integer, while the section and sub-section ids are Strings. Gson reads a JSON
     * number into it, or a string that parses as one. Code that compares it with a String id must
     * convert one side first.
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

    @SerializedName("section_id")
    @Expose
    private String sectionId;

    @SerializedName("sub_section_id")
    @Expose
    private String subSectionId;

    public String getLanguageCode() {
        return languageCode;
    }

    public String getSectionId() {
        return sectionId;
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

    public String getSubSectionId() {
        return subSectionId;
    }

    public void setLanguageCode(String languageCode) {
        this.languageCode = languageCode;
    }

    public void setSectionId(String sectionId) {
        this.sectionId = sectionId;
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

    public void setSubSectionId(String subSectionId) {
        this.subSectionId = subSectionId;
    }
}
