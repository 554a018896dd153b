/*
 * Gson target for the genre listing: a status code plus a list of Genre objects, each of which
 * nests its own Radio list.
 */
package uae.arn.radio.mvp.arnplay.model.get_all_genres;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.util.List;

public class AllGenresResp {

    @SerializedName("statusCode")
    @Expose
    private Integer statusCode;
    /**
     * Stays null, not empty, when the genres key is absent.
     */
    @SerializedName("genres")
    @Expose
    private List<Genre> genres = null;

    public List<Genre> getGenres() {
        return genres;
    }

    public Integer getStatusCode() {
        return statusCode;
    }

    public void setGenres(List<Genre> genres) {
        this.genres = genres;
    }

    public void setStatusCode(Integer statusCode) {
        this.statusCode = statusCode;
    }
}
