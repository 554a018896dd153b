/*
 * Holds one JSON object with three string keys, section_name, section_id and section_content,
 * which Gson fills by reflection through the @SerializedName mappings; the getters and setters
 * only read and overwrite those fields.
 */
package uae.arn.radio.mvp.arnplay.model.home_updated;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public class Ad {

    @SerializedName("section_name")
    @Expose
    private String sectionName;
    @SerializedName("section_id")
    @Expose
    private String sectionId;
    /**
     * Typed String here, unlike the same key in Body, so if the JSON holds an object under
     * section_content, Gson throws while parsing.
     */
    @SerializedName("section_content")
    @Expose
    private String sectionContent;

    public String getSectionContent() {
        return sectionContent;
    }

    public String getSectionId() {
        return sectionId;
    }

    public String getSectionName() {
        return sectionName;
    }

    public void setSectionContent(String sectionContent) {
        this.sectionContent = sectionContent;
    }

    public void setSectionId(String sectionId) {
        this.sectionId = sectionId;
    }

    public void setSectionName(String sectionName) {
        this.sectionName = sectionName;
    }

}
