/*
 * Models one news item from the all-news reply, with Gson filling each field from the snake_case
 * key given in its @SerializedName, so renaming a Java field keeps the mapping but changing a key
 * string breaks it. Nested JSON objects become an Author and a list of Attachment, and every field
 * is a reference type, so any key missing from the payload leaves null behind. Getters and setters
 * pass values straight through with no checks or copying.
 */
package uae.arn.radio.mvp.arnplay.model.all_news;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.util.List;

public class News {
    /**
     * Boxed Integer, so an absent id reads as null, and unboxing it into an int without a check
     * throws NullPointerException.
     */
    @Expose
    @SerializedName("id")
    private Integer id;
    @Expose
    @SerializedName("url")
    private String url;
    @Expose
    @SerializedName("title")
    private String title;
    @Expose
    @SerializedName("cat_id")
    private Integer catId;
    /**
     * Read as an Integer from id_date; a JSON value with a fraction or outside the int range makes
     * Gson throw, which fails the parse of the whole reply, not just this item.
     */
    @Expose
    @SerializedName("id_date")
    private Integer idDate;
    @Expose
    @SerializedName("summary")
    private String summary;
    @Expose
    @SerializedName("cat_code")
    private String catCode;
    @Expose
    @SerializedName("cat_name")
    private String catName;
    /**
     * content_html keeps its markup exactly as delivered; nothing here escapes or strips it.
     */
    @Expose
    @SerializedName("content_html")
    private String contentHtml;
    @Expose
    @SerializedName("cat_order_col")
    private Integer catOrderCol;
    @Expose
    @SerializedName("language_code")
    private String languageCode;
    /**
     * date_published and date_published_str are both kept as raw strings; no parsing happens here,
     * so any formatting or comparison of dates is left to callers.
     */
    @Expose
    @SerializedName("date_published")
    private String datePublished;
    /**
     * The JSON key keeps its leading underscore; only the Java name drops it.
     */
    @Expose
    @SerializedName("_mobile_inapp_url")
    private String mobileInappUrl;
    @Expose
    @SerializedName("date_published_str")
    private String datePublishedStr;
    @Expose
    @SerializedName("source_id")
    private Integer sourceId;
    @Expose
    @SerializedName("source_logo_url")
    private String sourceLogoUrl;
    /**
     * section_id and sub_section_id are Strings here, while the podcast Radio model reads keys of
     * the same names as Integer; Gson's string handling also accepts a bare JSON number and keeps
     * its text.
     */
    @Expose
    @SerializedName("sub_section_id")
    private String subSectionId;
    @Expose
    @SerializedName("section_id")
    private String sectionId;
    @Expose
    @SerializedName("image")
    private String image;
    /**
     * Nested object that is null when the author key is missing, so getAuthor().getName() needs a
     * null check first.
     */
    @Expose
    @SerializedName("author")
    private Author author;
    /**
     * Left null rather than empty when the attachments key is absent, so callers iterating it must
     * check for null first.
     */
    @Expose
    @SerializedName("attachments")
    private List<Attachment> attachments = null;

    public List<Attachment> getAttachments() {
        return attachments;
    }

    public Author getAuthor() {
        return author;
    }

    public String getCatCode() {
        return catCode;
    }

    public Integer getCatId() {
        return catId;
    }

    public String getCatName() {
        return catName;
    }

    public Integer getCatOrderCol() {
        return catOrderCol;
    }

    public String getContentHtml() {
        return contentHtml;
    }

    public String getDatePublished() {
        return datePublished;
    }

    public String getDatePublishedStr() {
        return datePublishedStr;
    }

    public Integer getId() {
        return id;
    }

    public Integer getIdDate() {
        return idDate;
    }

    public String getImage() {
        return image;
    }

    public String getLanguageCode() {
        return languageCode;
    }

    public String getMobileInappUrl() {
        return mobileInappUrl;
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

    public String getSubSectionId() {
        return subSectionId;
    }

    public String getSummary() {
        return summary;
    }

    public String getTitle() {
        return title;
    }

    public String getUrl() {
        return url;
    }

    /**
     * Stores the caller's list reference itself, so later changes to that list show through
     * getAttachments.
     */
    public void setAttachments(List<Attachment> attachments) {
        this.attachments = attachments;
    }

    public void setAuthor(Author author) {
        this.author = author;
    }

    public void setCatCode(String catCode) {
        this.catCode = catCode;
    }

    public void setCatId(Integer catId) {
        this.catId = catId;
    }

    public void setCatName(String catName) {
        this.catName = catName;
    }

    public void setCatOrderCol(Integer catOrderCol) {
        this.catOrderCol = catOrderCol;
    }

    public void setContentHtml(String contentHtml) {
        this.contentHtml = contentHtml;
    }

    public void setDatePublished(String datePublished) {
        this.datePublished = datePublished;
    }

    public void setDatePublishedStr(String datePublishedStr) {
        this.datePublishedStr = datePublishedStr;
    }

    public void setId(Integer id) {
        this.id = id;
    }

    public void setIdDate(Integer idDate) {
        this.idDate = idDate;
    }

    public void setImage(String image) {
        this.image = image;
    }

    public void setLanguageCode(String languageCode) {
        this.languageCode = languageCode;
    }

    public void setMobileInappUrl(String mobileInappUrl) {
        this.mobileInappUrl = mobileInappUrl;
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

    public void setSubSectionId(String subSectionId) {
        this.subSectionId = subSectionId;
    }

    public void setSummary(String summary) {
        this.summary = summary;
    }

    public void setTitle(String title) {
        this.title = title;
    }

    public void setUrl(String url) {
        this.url = url;
    }
}
