/*
 * Gson maps a JSON response into this class: the "trending" array becomes a list of Trending
 * objects, and "statusCode" is read alongside it.
 */
package uae.arn.radio.mvp.arnplay.model.all_trending;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.util.List;

public class GetAllTrendingResp {

    /**
     * Stays null, not empty, when the key is absent, so callers check it before iterating.
     */
    @SerializedName("trending")
    @Expose
    private List<Trending> trending = null;
    @SerializedName("statusCode")
    @Expose
    private Integer statusCode;

    public Integer getStatusCode() {
        return statusCode;
    }

    public void setStatusCode(Integer statusCode) {
        this.statusCode = statusCode;
    }

    public List<Trending> getTrending() {
        return trending;
    }

    public void setTrending(List<Trending> trending) {
        this.trending = trending;
    }

}
