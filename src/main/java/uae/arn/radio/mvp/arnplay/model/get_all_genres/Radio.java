/*
 * Describes one station inside a Genre's radio list: identifiers, name, ordering value, section
 * ids, language, an untyped ads value, nested StationAttributes, and a background-play flag with
 * its message. Gson fills every field from its SerializedName key, and nothing here validates or
 * derives values.
 */
package uae.arn.radio.mvp.arnplay.model.get_all_genres;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public class Radio {

    @SerializedName("id")
    @Expose
    private Integer id;
    @SerializedName("name")
    @Expose
    private String name;
    /**
     * Kept as a String; its format is not checked.
     */
    @SerializedName("uuid")
    @Expose
    private String uuid;
    @SerializedName("section_id")
    @Expose
    private String sectionId;
    @SerializedName("updated_at")
    @Expose
    private String updatedAt;
    /**
     * Declared as Object, so Gson chooses the Java type from the JSON itself: a String, a Double
     * for any number, a Boolean, a List, a Map for an object, or null.
     */
    @SerializedName("station_ads")
    @Expose
    private Object stationAds;
    /**
     * Boxed, so a station without order_column yields null, and unboxing that null throws
     * NullPointerException.
     */
    @SerializedName("order_column")
    @Expose
    private Integer orderColumn;
    @SerializedName("language_code")
    @Expose
    private String languageCode;
    @SerializedName("sub_section_id")
    @Expose
    private String subSectionId;
    /**
     * Null when the station_attributes key is missing, so callers reaching into it must check
     * first.
     */
    @SerializedName("station_attributes")
    @Expose
    private StationAttributes stationAttributes;

    /**
     * Primitive, so a missing or JSON-null play_on_bg leaves false. StationAttributes carries its
     * own play_on_bg under the same key, and the two are read independently.
     */
    @SerializedName("play_on_bg")
    @Expose
    private boolean playOnBg;
    @SerializedName("play_on_bg_msg")
    @Expose
    private String playOnBgMsg;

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

    public String getPlayOnBgMsg() {
        return playOnBgMsg;
    }

    public String getSectionId() {
        return sectionId;
    }

    public Object getStationAds() {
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

    public boolean isPlayOnBg() {
        return playOnBg;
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

    public void setPlayOnBg(boolean playOnBg) {
        this.playOnBg = playOnBg;
    }

    public void setPlayOnBgMsg(String playOnBgMsg) {
        this.playOnBgMsg = playOnBgMsg;
    }

    public void setSectionId(String sectionId) {
        this.sectionId = sectionId;
    }

    public void setStationAds(Object stationAds) {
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
