/*
 * Maps one section of a JSON response: three string keys plus a nested section_content object that
 * Gson parses into SectionContent, whose lists hold Radio, Genre, Trending, News and Recommended
 * items. A caller reads getSectionContent() and then the list it needs; the class itself does no
 * checks.
 */
package uae.arn.radio.mvp.arnplay.model.home_updated;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public class Body {

    @SerializedName("section_name")
    @Expose
    private String sectionName;
    @SerializedName("section_code")
    @Expose
    private String sectionCode;
    @SerializedName("language_code")
    @Expose
    private String languageCode;
    /**
     * Null when the key is absent or JSON null, so a caller needs a null check before reading its
     * lists.
     */
    @SerializedName("section_content")
    @Expose
    private SectionContent sectionContent;

    public String getLanguageCode() {
        return languageCode;
    }

    public String getSectionCode() {
        return sectionCode;
    }

    public SectionContent getSectionContent() {
        return sectionContent;
    }

    public String getSectionName() {
        return sectionName;
    }

    public void setLanguageCode(String languageCode) {
        this.languageCode = languageCode;
    }

    public void setSectionCode(String sectionCode) {
        this.sectionCode = sectionCode;
    }

    public void setSectionContent(SectionContent sectionContent) {
        this.sectionContent = sectionContent;
    }

    public void setSectionName(String sectionName) {
        this.sectionName = sectionName;
    }

}
