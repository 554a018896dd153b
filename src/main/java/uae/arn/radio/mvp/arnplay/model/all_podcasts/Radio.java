/*
 * Describes one station entry in the all-podcasts reply, with Gson filling the station_* keys and
 * nesting a StationAttributes object beneath. It shares its simple name with the Radio model of
 * the all-radio-stations reply, so code that uses both must qualify one of them by package.
 */
package uae.arn.radio.mvp.arnplay.model.all_podcasts;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public class Radio {
    @Expose
    @SerializedName("station_id")
    private Integer stationId;
    @Expose
    @SerializedName("station_name")
    private String stationName;
    @Expose
    @SerializedName("station_language_code")
    private String stationLanguageCode;
    @Expose
    @SerializedName("station_attributes")
    private StationAttributes stationAttributes;
    /**
     * section_id and sub_section_id are read as Integer here, unlike the String form in the
     * radio-station and news models; a quoted number in the JSON still parses, but a non-numeric
     * string makes Gson fail the whole reply.
     */
    @Expose
    @SerializedName("section_id")
    private Integer sectionId;
    @Expose
    @SerializedName("sub_section_id")
    private Integer subSectionId;

    public Integer getSectionId() {
        return sectionId;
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

    public Integer getSubSectionId() {
        return subSectionId;
    }

    public void setSectionId(Integer sectionId) {
        this.sectionId = sectionId;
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

    public void setSubSectionId(Integer subSectionId) {
        this.subSectionId = subSectionId;
    }
}
