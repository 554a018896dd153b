/*
 * Carries one item from a JSON array: numeric ids, a category (id, code, name, order value),
 * language, URLs, title, summary, image, HTML content, two publication strings, source details and
 * section ids. Gson fills each field from the key named in its @SerializedName, and the getters
 * and setters only return or overwrite the stored values. No field is parsed, converted or
 * validated here, so dates stay strings and HTML stays markup until a caller handles them.
 */
package uae.arn.radio.mvp.arnplay.model.home_updated;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public class News {

    /**
     * Boxed Integer fields such as this one become null when their key is missing, so comparing or
     * unboxing them needs a null check first.
     */
    @SerializedName("id")
    @Expose
    private Integer id;
    @SerializedName("cat_id")
    @Expose
    private Integer catId;
    @SerializedName("cat_code")
    @Expose
    private String catCode;
    @SerializedName("cat_name")
    @Expose
    private String catName;
    /**
     * Kept as the number received; this class does no sorting by it.
     */
    @SerializedName("cat_order_col")
    @Expose
    private Integer catOrderCol;
    @SerializedName("language_code")
    @Expose
    private String languageCode;
    /**
     * Integer, unlike date_published; a JSON value here with a fractional part or outside int
     * range makes Gson throw while parsing.
     */
    @SerializedName("id_date")
    @Expose
    private Integer idDate;
    @SerializedName("url")
    @Expose
    private String url;
    @SerializedName("title")
    @Expose
    private String title;
    @SerializedName("summary")
    @Expose
    private String summary;
    @SerializedName("image")
    @Expose
    private String image;
    /**
     * Raw HTML text stored as received; nothing in this class strips or renders the markup.
     */
    @SerializedName("content_html")
    @Expose
    private String contentHtml;
    @SerializedName("date_published")
    @Expose
    private String datePublished;
    /**
     * A second string taken as received beside date_published; this class derives neither from the
     * other.
     */
    @SerializedName("date_published_str")
    @Expose
    private String datePublishedStr;
    @SerializedName("source_logo_url")
    @Expose
    private String sourceLogoUrl;
    @SerializedName("source_id")
    @Expose
    private Integer sourceId;
    /**
     * Section ids are strings although id and cat_id are integers; a numeric JSON value still
     * parses, since Gson reads numbers into String fields as text.
     */
    @SerializedName("section_id")
    @Expose
    private String sectionId;
    @SerializedName("sub_section_id")
    @Expose
    private String subSectionId;
    /**
     * The JSON key begins with an underscore while the Java name does not; renaming the field
     * leaves parsing unchanged, but the annotation value must match the key exactly, underscore
     * included.
     */
    @SerializedName("_mobile_inapp_url")
    @Expose
    private String mobileInappUrl;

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
