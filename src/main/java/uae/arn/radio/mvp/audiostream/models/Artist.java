package uae.arn.radio.mvp.audiostream.models;

import android.os.Parcel;
import android.os.Parcelable;

/**
 * The artist a radio or podcast list is opened for, passed in fragment arguments. The fragments
 * read it back but use nothing of it, so it carries no fields.
 */
public class Artist implements Parcelable {

    public Artist() {
    }

    /**
     * This must read the same fields, in the same order, that writeToParcel writes. Both are empty
     * now.
     */
    protected Artist(Parcel in) {
    }

    public static final Creator<Artist> CREATOR = new Creator<Artist>() {
        @Override
        public Artist createFromParcel(Parcel in) {
            return new Artist(in);
        }

        @Override
        public Artist[] newArray(int size) {
            return new Artist[size];
        }
    };

    @Override
    public int describeContents() {
        // No file descriptors are carried.
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
    }
}
