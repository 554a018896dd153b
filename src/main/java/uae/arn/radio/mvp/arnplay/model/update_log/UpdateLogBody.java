/*
 * Request body for NetworkService.logTheMoves, sent as JSON with a device id, an event section, a
 * sub-section and a free-form data string. It is also Parcelable. writeToParcel and the protected
 * Parcel constructor write and read the four strings in the same fixed order, so both sides must
 * change together. The CREATOR lets Android rebuild instances from a Parcel.
 */
package uae.arn.radio.mvp.arnplay.model.update_log;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public class UpdateLogBody implements Parcelable {

    @SerializedName("device_id")
    @Expose
    private String deviceId;
    @SerializedName("event_section")
    @Expose
    private String eventSection;
    @SerializedName("event_sub_section")
    @Expose
    private String eventSubSection;
    @SerializedName("event_data")
    @Expose
    private String eventData;

    /**
     * Empty constructor for building a body field by field through the setters.
     */
    public UpdateLogBody() {
    }
    public String getDeviceId() {
        return deviceId;
    }

    /**
     * Returns eventSection. The accessor pair for that field is named getEvenSection and
     * setEvenSection, so callers must use those names, while the JSON key stays "event_section".
     */
    public String getEvenSection() {
        return eventSection;
    }

    public String getEventData() {
        return eventData;
    }

    public String getEventSubSection() {
        return eventSubSection;
    }

    public void setDeviceId(String deviceId) {
        this.deviceId = deviceId;
    }

    public void setEventData(String eventData) {
        this.eventData = eventData;
    }

    public void setEvenSection(String evenSection) {
        this.eventSection = evenSection;
    }

    public void setEventSubSection(String eventSubSection) {
        this.eventSubSection = eventSubSection;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(deviceId);
        dest.writeString(eventSection);
        dest.writeString(eventSubSection);
        dest.writeString(eventData);
    }
    /**
     * Reads device id, section, sub-section, then data, which mirrors writeToParcel. A Parcel has
     * no field names, so any reordering on one side silently swaps values.
     */
    protected UpdateLogBody(Parcel in) {
        deviceId = in.readString();
        eventSection = in.readString();
        eventSubSection = in.readString();
        eventData = in.readString();
    }
    public static final Creator<UpdateLogBody> CREATOR = new Creator<UpdateLogBody>() {
        @Override
        public UpdateLogBody createFromParcel(Parcel in) {
            return new UpdateLogBody(in);
        }

        @Override
        public UpdateLogBody[] newArray(int size) {
            return new UpdateLogBody[size];
        }
    };
}
