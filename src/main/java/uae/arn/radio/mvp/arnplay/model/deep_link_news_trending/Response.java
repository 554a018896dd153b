/*
 * Holds one entry of the list in DeepLinkTrendingOrNewsFromResponse, with each field filled by
 * Gson from the JSON key named in its SerializedName. Values arrive as raw text: the HTML body,
 * the image and source URLs and the publish date are kept as strings, and none is parsed, checked
 * or escaped here.
 */
package uae.arn.radio.mvp.arnplay.model.deep_link_news_trending;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public class Response {

    /**
     * id and sourceId are boxed Integers, so a missing or null key leaves them null and
     * auto-unboxing them throws NullPointerException.
     */
    @SerializedName("id")
    @Expose
    private Integer id;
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
     * Kept as the markup string from the JSON; nothing in this class renders or strips it.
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
    @SerializedName("source_url")
    @Expose
    private String sourceUrl;
    /**
     * No date type is used, so whatever format the server sends is stored unchanged as text.
     */
    @SerializedName("date_published")
    @Expose
    private String datePublished;
    @SerializedName("source_id")
    @Expose
    private Integer sourceId;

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

    public Integer getSourceId() {
        return sourceId;
    }

    public String getSourceLogoUrl() {
        return sourceLogoUrl;
    }

    public String getSourceUrl() {
        return sourceUrl;
    }

    public String getSummary() {
        return summary;
    }

    public String getTitle() {
        return title;
    }

    /**
     * Setters assign without checks, so null or empty strings are accepted and replace the parsed
     * value.
     */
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

    public void setSourceId(Integer sourceId) {
        this.sourceId = sourceId;
    }

    public void setSourceLogoUrl(String sourceLogoUrl) {
        this.sourceLogoUrl = sourceLogoUrl;
    }

    public void setSourceUrl(String sourceUrl) {
        this.sourceUrl = sourceUrl;
    }

    public void setSummary(String summary) {
        this.summary = summary;
    }

    public void setTitle(String title) {
        this.title = title;
    }
}
