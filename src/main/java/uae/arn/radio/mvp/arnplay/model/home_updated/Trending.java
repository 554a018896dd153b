/*
 * Represents one trending article item from a JSON response, with its title, summary, HTML body,
 * image, source details, language, publish date, popularity and section identifiers. Gson maps
 * each snake_case key to a field by reflection and the accessors pass values through untouched, so
 * every field is null when its key is absent.
 */
package uae.arn.radio.mvp.arnplay.model.home_updated;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

/**
 * POJOs for trendings
 */

public class Trending {

    @SerializedName("source_url")
    @Expose
    private String sourceUrl;
    /**
     * The JSON key id lands in itemId, which is read and written through getId and setId.
     */
    @SerializedName("id")
    @Expose
    private Integer itemId;
    @SerializedName("blog_name")
    @Expose
    private String blogName;
    @SerializedName("title")
    @Expose
    private String title;
    @SerializedName("summary")
    @Expose
    private String summary;
    /**
     * Holds the article body as an HTML string exactly as received, with no parsing or changes in
     * this class.
     */
    @SerializedName("content_html")
    @Expose
    private String contentHtml;
    @SerializedName("image")
    @Expose
    private String image;
    @SerializedName("source_logo_url")
    @Expose
    private String sourceLogoUrl;
    @SerializedName("language_code")
    @Expose
    private String languageCode;
    /**
     * Kept as the raw date string; nothing here parses it, so any sorting or formatting by date
     * must parse it first.
     */
    @SerializedName("date_published")
    @Expose
    private String datePublished;
    @SerializedName("source_id")
    @Expose
    private Integer sourceId;
    /**
     * Boxed Integer, so a missing popularity value is null, and unboxing it, for example in a
     * numeric comparison, would throw a NullPointerException.
     */
    @SerializedName("popularity_index")
    @Expose
    private Integer popularityIndex;
    /**
     * Section and sub-section ids are typed as String, unlike sourceId and id, which are Integer.
     */
    @SerializedName("section_id")
    @Expose
    private String sectionId;
    @SerializedName("sub_section_id")
    @Expose
    private String subSectionId;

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
        return itemId;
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

    public void setId(Integer itemId) {
        this.itemId = itemId;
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
