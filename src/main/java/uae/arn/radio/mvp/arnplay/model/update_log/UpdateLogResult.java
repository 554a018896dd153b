/*
 * Gson model for the logTheMoves reply, with a nullable status code and a body string. Its Parcel
 * form puts a presence byte before the status code so that null can be carried, then the body.
 */
package uae.arn.radio.mvp.arnplay.model.update_log;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public class UpdateLogResult implements Parcelable {
    @SerializedName("statusCode")
    @Expose
    private Integer statusCode;
    @SerializedName("body")
    @Expose
    private String body;

    protected UpdateLogResult(Parcel in) {
        // A 0 byte means the status code was null and no int follows. Any other value means an int
        // comes next.
        if (in.readByte() == 0) {
            statusCode = null;
        } else {
            statusCode = in.readInt();
        }
        body = in.readString();
    }

    public static final Creator<UpdateLogResult> CREATOR = new Creator<UpdateLogResult>() {
        @Override
        public UpdateLogResult createFromParcel(Parcel in) {
            return new UpdateLogResult(in);
        }

        @Override
        public UpdateLogResult[] newArray(int size) {
            return new UpdateLogResult[size];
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
        // The flag byte keeps null distinct from every real code. For example, 404 is written as 1
        // then 404, and null as 0 alone, before the body.
        if (statusCode == null) {
            dest.writeByte((byte) 0);
        } else {
            dest.writeByte((byte) 1);
            dest.writeInt(statusCode);
        }
        dest.writeString(body);
    }
}
