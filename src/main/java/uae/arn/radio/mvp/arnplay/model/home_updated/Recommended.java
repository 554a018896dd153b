/*
 * Maps one JSON item with an integer id, a language, a blog name, a post_id string, an image, a
 * title, a summary, HTML content, a source URL, a logo and an id, and two loosely typed keys, post
 * and date_updated. Gson sets the fields from the annotated keys; the accessors only return or
 * replace them.
 */
package uae.arn.radio.mvp.arnplay.model.home_updated;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public class Recommended {

    @SerializedName("id")
    @Expose
    private Integer id;
    @SerializedName("language_code")
    @Expose
    private String languageCode;
    @SerializedName("blog_name")
    @Expose
    private String blogName;
    /**
     * post_id is a String while id and source_id are Integer; a numeric JSON value for it still
     * parses, as Gson reads numbers into String fields as text.
     */
    @SerializedName("post_id")
    @Expose
    private String postId;
    @SerializedName("image")
    @Expose
    private String image;
    @SerializedName("title")
    @Expose
    private String title;
    @SerializedName("summary")
    @Expose
    private String summary;
    @SerializedName("content_html")
    @Expose
    private String contentHtml;
    @SerializedName("source_url")
    @Expose
    private String sourceUrl;
    @SerializedName("source_logo_url")
    @Expose
    private String sourceLogoUrl;
    @SerializedName("source_id")
    @Expose
    private Integer sourceId;
    /**
     * Typed Object, so its runtime class depends on the JSON: with Gson's default settings an
     * object becomes a map, an array a list and a number a Double.
     */
    @SerializedName("post")
    @Expose
    private Object post;
    /**
     * date_published is a String but date_updated is Object, so comparing them first needs a check
     * of what date_updated holds; it is null when the key is absent or JSON null.
     */
    @SerializedName("date_published")
    @Expose
    private String datePublished;
    @SerializedName("date_updated")
    @Expose
    private Object dateUpdated;

    public String getBlogName() {
        return blogName;
    }

    public String getContentHtml() {
        return contentHtml;
    }

    public String getDatePublished() {
        return datePublished;
    }

    public Object getDateUpdated() {
        return dateUpdated;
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

    /**
     * Returns the parsed value as it is, with no cast or conversion.
     */
    public Object getPost() {
        return post;
    }

    public String getPostId() {
        return postId;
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

    public void setBlogName(String blogName) {
        this.blogName = blogName;
    }

    public void setContentHtml(String contentHtml) {
        this.contentHtml = contentHtml;
    }

    public void setDatePublished(String datePublished) {
        this.datePublished = datePublished;
    }

    public void setDateUpdated(Object dateUpdated) {
        this.dateUpdated = dateUpdated;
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

    public void setPost(Object post) {
        this.post = post;
    }

    public void setPostId(String postId) {
        this.postId = postId;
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
