/*
 * Request body for NetworkService.updateInterests, which Gson turns into JSON under the snake_case
 * keys shown. It also implements Parcelable so it can be passed between Android components.
 * writeToParcel and the Parcel constructor must handle the fields in the same order (device id,
 * push flag, OS type, interests), because a Parcel is read back by position, not by name.
 */
package uae.arn.radio.mvp.arnplay.model.update;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public class UpdateInterestBody implements Parcelable {

    @SerializedName("device_id")
    @Expose
    private String deviceId;
    @SerializedName("push_on")
    @Expose
    private Boolean pushOn;
    @SerializedName("os_type")
    @Expose
    private String osType;

    @SerializedName("interests")
    @Expose
    private String interests;

    /**
     * Rebuilds an instance from a Parcel written by writeToParcel. Changing the read order here
     * without changing it there mixes up the fields.
     */
    public UpdateInterestBody(Parcel in) {
        deviceId = in.readString();
        byte tmpPushOn = in.readByte();
        // The nullable Boolean travels as one byte: 0 is null, 1 is true, and any other value
        // (writeToParcel uses 2) is false.
        pushOn = tmpPushOn == 0 ? null : tmpPushOn == 1;
        osType = in.readString();
        interests = in.readString();
    }

    public static final Creator<UpdateInterestBody> CREATOR = new Creator<UpdateInterestBody>() {
        @Override
        public UpdateInterestBody createFromParcel(Parcel in) {
            return new UpdateInterestBody(in);
        }

        @Override
        public UpdateInterestBody[] newArray(int size) {
            return new UpdateInterestBody[size];
        }
    };

    public String getDeviceId() {
        return deviceId;
    }

    public String getInterests() {
        return interests;
    }

    public String getOsType() {
        return osType;
    }

    public Boolean getPushOn() {
        return pushOn;
    }

    public void setDeviceId(String deviceId) {
        this.deviceId = deviceId;
    }

    public void setInterests(String interests) {
        this.interests = interests;
    }

    public void setOsType(String osType) {
        this.osType = osType;
    }

    public void setPushOn(Boolean pushOn) {
        this.pushOn = pushOn;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(deviceId);
        // Encodes the tri-state flag. For example, pushOn = false gives byte 2, which the
        // constructor reads back as false because 2 != 1.
        dest.writeByte((byte) (pushOn == null ? 0 : pushOn ? 1 : 2));
        dest.writeString(osType);
        dest.writeString(interests);
    }

    /**
     * No-arg constructor used to build a request and fill it through the setters.
     */
    public UpdateInterestBody() {
    }
}
