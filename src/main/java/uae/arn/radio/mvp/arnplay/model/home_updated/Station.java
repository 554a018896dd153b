/*
 * Maps one JSON object with an integer id, a name, a language code, an integer order_column, a
 * nested StationAttributes object and an updated_at string. These keys are a subset of those Radio
 * reads under the same names, so one JSON item could be parsed into either class, with Station
 * ignoring the extra keys by Gson's default.
 */
package uae.arn.radio.mvp.arnplay.model.home_updated;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public class Station {

    @SerializedName("id")
    @Expose
    private Integer id;
    @SerializedName("name")
    @Expose
    private String name;
    @SerializedName("language_code")
    @Expose
    private String languageCode;
    @SerializedName("order_column")
    @Expose
    private Integer orderColumn;
    @SerializedName("station_attributes")
    @Expose
    private StationAttributes stationAttributes;
    /**
     * Kept as the raw string from JSON; no date parsing or time zone handling happens here.
     */
    @SerializedName("updated_at")
    @Expose
    private String updatedAt;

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

    public StationAttributes getStationAttributes() {
        return stationAttributes;
    }

    public String getUpdatedAt() {
        return updatedAt;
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

    public void setStationAttributes(StationAttributes stationAttributes) {
        this.stationAttributes = stationAttributes;
    }

    public void setUpdatedAt(String updatedAt) {
        this.updatedAt = updatedAt;
    }

}
