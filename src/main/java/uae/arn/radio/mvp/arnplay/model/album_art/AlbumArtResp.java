package uae.arn.radio.mvp.arnplay.model.album_art;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.util.List;

/**
 * Reply of the album art search; an empty results list when nothing matched the term.
 */
public class AlbumArtResp {

    @SerializedName("results")
    @Expose
    private List<Result> results = null;

    public List<Result> getResults() {
        return results;
    }

}
