/*
 * Holds a ChatMessageContent and a radio slug, mapped to the JSON keys "push_message" and
 * "radio_slug" for Gson. The class also implements Parcelable, so an instance can be passed in an
 * Intent or Bundle. CREATOR rebuilds an instance through the protected Parcel constructor.
 */
package uae.arn.radio.mvp.fcm;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import uae.arn.radio.mvp.chat.local_messages.ChatMessageContent;

public class MyLastFCMPushMessage implements Parcelable {
    @SerializedName("push_message")
    @Expose
    private ChatMessageContent pushMessage;
    @SerializedName("radio_slug")
    @Expose
    private String radioSlug;

    public MyLastFCMPushMessage() {
    }

    public ChatMessageContent getPushMessage() {
        return pushMessage;
    }

    public String getRadioSlug() {
        return radioSlug;
    }

    public void setPushMessage(ChatMessageContent pushMessage) {
        this.pushMessage = pushMessage;
    }

    public void setRadioSlug(String radioSlug) {
        this.radioSlug = radioSlug;
    }


    @Override
    public int describeContents() {
        // 0 means the parcel carries no file descriptors.
        return 0;
    }

    /**
     * The Parcel constructor must read values back in the same order they are written here. Any
     * field added to the parcel needs a matching write and read in the same position.
     */
    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(this.radioSlug);
    }

    protected MyLastFCMPushMessage(Parcel in) {
        this.radioSlug = in.readString();
    }

    /**
     * Android looks up this static field by name to recreate instances. newArray returns an array
     * of the given size whose slots are all null.
     */
    public static final Parcelable.Creator<MyLastFCMPushMessage> CREATOR = new Parcelable.Creator<MyLastFCMPushMessage>() {
        @Override
        public MyLastFCMPushMessage createFromParcel(Parcel source) {
            return new MyLastFCMPushMessage(source);
        }

        @Override
        public MyLastFCMPushMessage[] newArray(int size) {
            return new MyLastFCMPushMessage[size];
        }
    };
}
