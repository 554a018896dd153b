/*
 * Models one entry of the radio arrays held by Genre and SectionContent: identity fields (id,
 * uuid, slug, name), an order value, an update time kept as a string, a nested StationAttributes
 * object, a loosely typed station_ads value, and a second set of station id, name and language
 * fields. Gson fills every field by reflection from the annotated keys; the accessors neither copy
 * nor convert.
 */
package uae.arn.radio.mvp.arnplay.model.home_updated;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public class Radio {

    @SerializedName("id")
    @Expose
    private Integer id;
    @SerializedName("name")
    @Expose
    private String name;
    @SerializedName("uuid")
    @Expose
    private String uuid;
    @SerializedName("slug")
    @Expose
    private String slug;
    @SerializedName("language_code")
    @Expose
    private String languageCode;
    @SerializedName("updated_at")
    @Expose
    private String updatedAt;
    /**
     * Integer, so a null check is needed before using it in a comparator, since an absent key
     * leaves it null.
     */
    @SerializedName("order_column")
    @Expose
    private Integer orderColumn;
    @SerializedName("station_attributes")
    @Expose
    private StationAttributes stationAttributes;
    /**
     * Typed Object rather than StationAds, so with Gson's default settings a JSON object here
     * arrives as a map, an array as a list, a number as a Double and a string as a String; callers
     * must check the runtime type before casting.
     */
    @SerializedName("station_ads")
    @Expose
    private Object stationAds;
    /**
     * station_id and id are separate keys; the class neither compares them nor falls back from one
     * to the other.
     */
    @SerializedName("station_id")
    @Expose
    private Integer stationId;
    @SerializedName("section_id")
    @Expose
    private String sectionId;
    @SerializedName("sub_section_id")
    @Expose
    private String subSectionId;
    @SerializedName("station_name")
    @Expose
    private String stationName;
    /**
     * Stored apart from language_code and never compared with it here; each getter returns only
     * the value of its own key.
     */
    @SerializedName("station_language_code")
    @Expose
    private String stationLanguageCode;

    public Integer getId() {
        return id;
    }

    public String getLanguageCode() {
        return languageCode;
    }

    public String getName() {
        return name;
    }

    public Integer getOrderColumn() {
        return orderColumn;
    }

    public String getSectionId() {
        return sectionId;
    }

    public String getSlug() {
        return slug;
    }

    public Object getStationAds() {
        return stationAds;
    }

    public StationAttributes getStationAttributes() {
        return stationAttributes;
    }

    public Integer getStationId() {
        return stationId;
    }

    public String getStationLanguageCode() {
        return stationLanguageCode;
    }

    public String getStationName() {
        return stationName;
    }

    public String getSubSectionId() {
        return subSectionId;
    }

    public String getUpdatedAt() {
        return updatedAt;
    }

    public String getUuid() {
        return uuid;
    }

    public void setId(Integer id) {
        this.id = id;
    }

    public void setLanguageCode(String languageCode) {
        this.languageCode = languageCode;
    }

    public void setName(String name) {
        this.name = name;
    }

    public void setOrderColumn(Integer orderColumn) {
        this.orderColumn = orderColumn;
    }

    public void setSectionId(String sectionId) {
        this.sectionId = sectionId;
    }

    public void setSlug(String slug) {
        this.slug = slug;
    }

    public void setStationAds(Object stationAds) {
        this.stationAds = stationAds;
    }

    public void setStationAttributes(StationAttributes stationAttributes) {
        this.stationAttributes = stationAttributes;
    }

    public void setStationId(Integer stationId) {
        this.stationId = stationId;
    }

    public void setStationLanguageCode(String stationLanguageCode) {
        this.stationLanguageCode = stationLanguageCode;
    }

    public void setStationName(String stationName) {
        this.stationName = stationName;
    }

    public void setSubSectionId(String subSectionId) {
        this.subSectionId = subSectionId;
    }

    public void setUpdatedAt(String updatedAt) {
        this.updatedAt = updatedAt;
    }

    public void setUuid(String uuid) {
        this.uuid = uuid;
    }

}
