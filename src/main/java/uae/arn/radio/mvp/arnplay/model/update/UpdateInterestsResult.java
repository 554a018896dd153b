/*
 * Gson model for the updateInterests reply: a nullable status code and a body string. It is
 * Parcelable, and the status code is written as a presence byte followed by the int, so null
 * survives the trip through a Parcel.
 */
package uae.arn.radio.mvp.arnplay.model.update;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public class UpdateInterestsResult implements Parcelable {
    @SerializedName("statusCode")
    @Expose
    private Integer statusCode;
    @SerializedName("body")
    @Expose
    private String body;

    protected UpdateInterestsResult(Parcel in) {
        // A leading 0 byte means the code was null and no int follows. Reading an int anyway would
        // shift every later field.
        if (in.readByte() == 0) {
            statusCode = null;
        } else {
            statusCode = in.readInt();
        }
        body = in.readString();
    }

    public static final Creator<UpdateInterestsResult> CREATOR = new Creator<UpdateInterestsResult>() {
        @Override
        public UpdateInterestsResult createFromParcel(Parcel in) {
            return new UpdateInterestsResult(in);
        }

        @Override
        public UpdateInterestsResult[] newArray(int size) {
            return new UpdateInterestsResult[size];
        }
    };

    public String getBody() {
        return body;
    }

    public Integer getStatusCode() {
        return statusCode;
    }

    public void setBody(String body) {
        this.body = body;
    }

    public void setStatusCode(Integer statusCode) {
        this.statusCode = statusCode;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // Parcel.writeInt cannot take null, so a flag byte is written first. For example, 200 is
        // written as 1 then 200, and null as 0 alone. The body string follows in both cases.
        if (statusCode == null) {
            dest.writeByte((byte) 0);
        } else {
            dest.writeByte((byte) 1);
            dest.writeInt(statusCode);
        }
        dest.writeString(body);
    }
}
