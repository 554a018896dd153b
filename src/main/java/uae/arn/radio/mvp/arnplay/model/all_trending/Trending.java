/*
 * Gson model for one entry of the trending array, holding its text, image, source and ranking
 * values as plain getters and setters with no logic between them. Keys in the JSON use snake_case
 * while the Java fields use camelCase; each @SerializedName carries the mapping, so renaming a
 * field keeps parsing intact but changing an annotation changes which key is read.
 */
package uae.arn.radio.mvp.arnplay.model.all_trending;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public class Trending {

    /**
     * Kept as the raw string from the JSON; no date parsing happens here, so any formatting is
     * left to the caller.
     */
    @SerializedName("date_published")
    @Expose
    private String datePublished;
    @SerializedName("image")
    @Expose
    private String image;
    /**
     * Holds markup as delivered, next to the plain summary text; nothing here strips or escapes
     * it.
     */
    @SerializedName("content_html")
    @Expose
    private String contentHtml;
    @SerializedName("summary")
    @Expose
    private String summary;
    @SerializedName("section_id")
    @Expose
    private String sectionId;
    @SerializedName("sub_section_id")
    @Expose
    private String subSectionId;
    @SerializedName("language_code")
    @Expose
    private String languageCode;
    /**
     * The numeric fields are boxed Integer, so a missing or JSON null value arrives as null;
     * unboxing it into an int without a check throws NullPointerException.
     */
    @SerializedName("id")
    @Expose
    private Integer id;
    /**
     * Numeric, unlike the string section identifiers above, so a value in the JSON that is not a
     * number makes Gson fail the whole parse.
     */
    @SerializedName("source_id")
    @Expose
    private Integer sourceId;
    @SerializedName("source_url")
    @Expose
    private String sourceUrl;
    @SerializedName("source_logo_url")
    @Expose
    private String sourceLogoUrl;
    @SerializedName("title")
    @Expose
    private String title;
    @SerializedName("blog_name")
    @Expose
    private String blogName;
    /**
     * No range is enforced and nothing here sorts the list by it; whatever integer the server
     * sends is stored as is.
     */
    @SerializedName("popularity_index")
    @Expose
    private Integer popularityIndex;

    public String getBlogName() {
        return blogName;
    }

    public String getContentHtml() {
        return contentHtml;
    }

    public String getDatePublished() {
        return datePublished;
    }

    public Integer getId() {
        return id;
    }

    public String getImage() {
        return image;
    }

    public String getLanguageCode() {
        return languageCode;
    }

    public Integer getPopularityIndex() {
        return popularityIndex;
    }

    public String getSectionId() {
        return sectionId;
    }

    public Integer getSourceId() {
        return sourceId;
    }

    public String getSourceLogoUrl() {
        return sourceLogoUrl;
    }

    public String getSourceUrl() {
        return sourceUrl;
    }

    public String getSubSectionId() {
        return subSectionId;
    }

    public String getSummary() {
        return summary;
    }

    public String getTitle() {
        return title;
    }

    public void setBlogName(String blogName) {
        this.blogName = blogName;
    }

    public void setContentHtml(String contentHtml) {
        this.contentHtml = contentHtml;
    }

    public void setDatePublished(String datePublished) {
        this.datePublished = datePublished;
    }

    public void setId(Integer id) {
        this.id = id;
    }

    public void setImage(String image) {
        this.image = image;
    }

    public void setLanguageCode(String languageCode) {
        this.languageCode = languageCode;
    }

    public void setPopularityIndex(Integer popularityIndex) {
        this.popularityIndex = popularityIndex;
    }

    public void setSectionId(String sectionId) {
        this.sectionId = sectionId;
    }

    public void setSourceId(Integer sourceId) {
        this.sourceId = sourceId;
    }

    public void setSourceLogoUrl(String sourceLogoUrl) {
        this.sourceLogoUrl = sourceLogoUrl;
    }

    public void setSourceUrl(String sourceUrl) {
        this.sourceUrl = sourceUrl;
    }

    public void setSubSectionId(String subSectionId) {
        this.subSectionId = subSectionId;
    }

    public void setSummary(String summary) {
        this.summary = summary;
    }

    public void setTitle(String title) {
        this.title = title;
    }
}
