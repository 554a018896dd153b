/*
 * Gson model for one logged selection, holding its own id, language, station, category, show,
 * source id and publish time, each read from the snake_case JSON key named beside it. Every value
 * is kept as a String exactly as received, with no parsing of the publish time or the ids. Each
 * field starts null, and a missing key leaves it null. The getters and setters only read and write
 * the fields.
 */
package uae.arn.radio.mvp.arnplay.model.update_log;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public class LogData implements Parcelable {
    @SerializedName("id")
    @Expose
    private String id;
    @SerializedName("language_code")
    @Expose
    private String languageCode;
    /**
     * Kept as text, as are the other ids here.
     */
    @SerializedName("station_id")
    @Expose
    private String stationId;
    @SerializedName("cat_id")
    @Expose
    private String catId;
    /**
     * A String here, unlike Show.showId, which is an Integer, so matching a LogData to a Show
     * needs a conversion such as Integer.parseInt.
     */
    @SerializedName("show_id")
    @Expose
    private String showId;
    /**
     * Left as the raw JSON text. Any date parsing or ordering has to happen in the calling code.
     */
    @SerializedName("published_at")
    @Expose
    private String publishedAt;
    @SerializedName("source_id")
    @Expose
    private String sourceId;

    public String getCatId() {
        return catId;
    }

    public String getId() {
        return id;
    }

    public String getLanguageCode() {
        return languageCode;
    }

    public String getPublishedAt() {
        return publishedAt;
    }

    public String getShowId() {
        return showId;
    }

    public String getSourceId() {
        return sourceId;
    }

    public String getStationId() {
        return stationId;
    }

    public void setCatId(String catId) {
        this.catId = catId;
    }

    public void setId(String id) {
        this.id = id;
    }

    public void setLanguageCode(String languageCode) {
        this.languageCode = languageCode;
    }

    public void setPublishedAt(String publishedAt) {
        this.publishedAt = publishedAt;
    }

    public void setShowId(String showId) {
        this.showId = showId;
    }

    public void setSourceId(String sourceId) {
        this.sourceId = sourceId;
    }

    public void setStationId(String stationId) {
        this.stationId = stationId;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {

    }
}
