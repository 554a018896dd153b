/*
 * Describes one group read from JSON: an integer gen_id, a name, an image URL string, a language
 * code, two section ids and a nested radio array that Gson turns into Radio objects. The accessors
 * only read and replace fields.
 */
package uae.arn.radio.mvp.arnplay.model.home_updated;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.util.List;

public class Genre {

    @SerializedName("gen_id")
    @Expose
    private Integer genId;
    @SerializedName("gen_name")
    @Expose
    private String genName;
    /**
     * One string despite the plural key name; nothing here splits it into several URLs.
     */
    @SerializedName("gen_image_urls")
    @Expose
    private String genImageUrls;
    @SerializedName("gen_language_code")
    @Expose
    private String genLanguageCode;
    /**
     * Starts as null, not an empty list, so an absent radio key leaves getRadio() returning null.
     */
    @SerializedName("radio")
    @Expose
    private List<Radio> radio = null;
    @SerializedName("section_id")
    @Expose
    private String sectionId;
    @SerializedName("sub_section_id")
    @Expose
    private String subSectionId;

    public Integer getGenId() {
        return genId;
    }

    public String getGenImageUrls() {
        return genImageUrls;
    }

    public String getGenLanguageCode() {
        return genLanguageCode;
    }

    public String getGenName() {
        return genName;
    }

    /**
     * Returns the stored list itself, so changes made through it are seen by every holder of this
     * Genre.
     */
    public List<Radio> getRadio() {
        return radio;
    }

    public String getSectionId() {
        return sectionId;
    }

    public String getSubSectionId() {
        return subSectionId;
    }

    public void setGenId(Integer genId) {
        this.genId = genId;
    }

    public void setGenImageUrls(String genImageUrls) {
        this.genImageUrls = genImageUrls;
    }

    public void setGenLanguageCode(String genLanguageCode) {
        this.genLanguageCode = genLanguageCode;
    }

    public void setGenName(String genName) {
        this.genName = genName;
    }

    /**
     * Keeps the caller's list by reference; no copy is made.
     */
    public void setRadio(List<Radio> radio) {
        this.radio = radio;
    }

    public void setSectionId(String sectionId) {
        this.sectionId = sectionId;
    }

    public void setSubSectionId(String subSectionId) {
        this.subSectionId = subSectionId;
    }

}
