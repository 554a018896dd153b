/*
 * Maps one genre object from JSON: an id, a name, an image field, a language code, two section
 * identifiers and the Radio entries that belong to the genre. Gson fills the fields by their
 * SerializedName keys. In the same pass it builds the nested Radio list, and with it each Radio's
 * StationAttributes.
 */
package uae.arn.radio.mvp.arnplay.model.get_all_genres;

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
     * A single String despite the plural key, so a JSON array under this key makes Gson fail with
     * a syntax error rather than join the values.
     */
    @SerializedName("gen_image_urls")
    @Expose
    private String genImageUrls;
    @SerializedName("gen_language_code")
    @Expose
    private String genLanguageCode;
    /**
     * Section ids are typed as String, the same as in Radio, while genId is a boxed Integer that
     * is null when absent.
     */
    @SerializedName("section_id")
    @Expose
    private String sectionId;
    @SerializedName("sub_section_id")
    @Expose
    private String subSectionId;
    @SerializedName("radio")
    @Expose
    private List<Radio> radio = null;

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
