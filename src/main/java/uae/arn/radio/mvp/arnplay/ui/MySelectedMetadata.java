/*
 * Carries a selected media item between Android components as a Parcelable: its
 * MediaMetadataCompat plus song name, artist name and album-art URL strings. writeToParcel writes
 * the metadata first and then the three strings, and the Parcel constructor reads them back in
 * exactly that order. Any new field must therefore be added to both at the same position.
 */
package uae.arn.radio.mvp.arnplay.ui;

import android.os.Parcel;
import android.os.Parcelable;
import android.support.v4.media.MediaMetadataCompat;

public class MySelectedMetadata implements Parcelable {
    /**
     * All four fields stay null until a setter runs, and a null written here is read back as null.
     */
    MediaMetadataCompat selectedMedia;
    String songName, artistName, albumArtUrl;

    public MySelectedMetadata() {
    }

    public String getAlbumArtUrl() {
        return albumArtUrl;
    }

    public String getArtistName() {
        return artistName;
    }

    public MediaMetadataCompat getSelectedMedia() {
        return selectedMedia;
    }

    public String getSongName() {
        return songName;
    }

    public void setAlbumArtUrl(String albumArtUrl) {
        this.albumArtUrl = albumArtUrl;
    }

    public void setArtistName(String artistName) {
        this.artistName = artistName;
    }

    public void setSelectedMedia(MediaMetadataCompat selectedMedia) {
        this.selectedMedia = selectedMedia;
    }

    public void setSongName(String songName) {
        this.songName = songName;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeParcelable(this.selectedMedia, flags);
        dest.writeString(this.songName);
        dest.writeString(this.artistName);
        dest.writeString(this.albumArtUrl);
    }

    public MySelectedMetadata(Parcel in) {
        // The MediaMetadataCompat class loader is passed so the parcelled metadata type can be
        // found while unmarshalling.
        this.selectedMedia = in.readParcelable(MediaMetadataCompat.class.getClassLoader());
        this.songName = in.readString();
        this.artistName = in.readString();
        this.albumArtUrl = in.readString();
    }

    public static final Parcelable.Creator<MySelectedMetadata> CREATOR = new Parcelable.Creator<MySelectedMetadata>() {
        @Override
        public MySelectedMetadata createFromParcel(Parcel source) {
            return new MySelectedMetadata(source);
        }

        @Override
        public MySelectedMetadata[] newArray(int size) {
            return new MySelectedMetadata[size];
        }
    };

    @Override
    public int describeContents() {
        // Zero means the written contents hold no file descriptors.
        return 0;
    }
}
