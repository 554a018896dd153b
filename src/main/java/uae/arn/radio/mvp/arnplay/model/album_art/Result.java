/*
 * Gson fills both fields from the JSON keys named in SerializedName; a missing key leaves its
 * getter returning null.
 */
package uae.arn.radio.mvp.arnplay.model.album_art;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

/**
 * One album art search hit: its artwork at 60 and 100 pixels.
 */
public class Result {

    /**
     * Expose marks the field for Gson builders that only handle exposed fields.
     */
    @SerializedName("artworkUrl60")
    @Expose
    private String artworkUrl60;
    @SerializedName("artworkUrl100")
    @Expose
    private String artworkUrl100;

    public String getArtworkUrl100() {
        return artworkUrl100;
    }

    public String getArtworkUrl60() {
        return artworkUrl60;
    }

}
