/*
 * Describes one live station in the all-radio-stations reply; Gson fills the keyed fields,
 * including a nested StationAttributes and a station_ads object, while notificationCount is state
 * the app sets itself. The type shares its simple name with the podcast Radio, so code that uses
 * both must qualify one of them by package.
 */
package uae.arn.radio.mvp.arnplay.model.all_radio_stations;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import uae.arn.radio.mvp.data.StationAdsModel;

public class Radio {
    @Expose
    @SerializedName("id")
    private Integer id;
    @Expose
    @SerializedName("name")
    private String name;
    @Expose
    @SerializedName("uuid")
    private String uuid;
    @Expose
    @SerializedName("slug")
    private String slug;
    @Expose
    @SerializedName("language_code")
    private String languageCode;
    /**
     * updated_at is kept as the raw server string; no date parsing happens here.
     */
    @Expose
    @SerializedName("updated_at")
    private String updatedAt;
    /**
     * Boxed, so an absent order_column is null, and sorting by it with unboxing throws
     * NullPointerException on such entries.
     */
    @Expose
    @SerializedName("order_column")
    private Integer orderColumn;
    @Expose
    @SerializedName("station_attributes")
    private StationAttributes stationAttributes;
    /**
     * Strings here, while the podcast Radio reads the same keys as Integer.
     */
    @Expose
    @SerializedName("section_id")
    private String sectionId;
    @Expose
    @SerializedName("sub_section_id")
    private String subSectionId;
    @Expose
    @SerializedName("station_ads")
    private StationAdsModel stationAds;
    int notificationCount=0;

    public Integer getId() {
        return id;
    }

    public String getLanguageCode() {
        return languageCode;
    }

    public String getName() {
        return name;
    }

    public int getNotificationCount() {
        return notificationCount;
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

    public StationAdsModel getStationAds() {
        return stationAds;
    }

    public StationAttributes getStationAttributes() {
        return stationAttributes;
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

    public void setNotificationCount(int notificationCount) {
        this.notificationCount = notificationCount;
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

    public void setStationAds(StationAdsModel stationAds) {
        this.stationAds = stationAds;
    }

    public void setStationAttributes(StationAttributes stationAttributes) {
        this.stationAttributes = stationAttributes;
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
