/*
 * Gson wrapper for the reply of NetworkService.getShowsPerPodcastStation, holding a status code
 * and the list of Show items.
 */
package uae.arn.radio.mvp.arnplay.model.shows_per_podcast_station;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.util.List;

public class ShowPerPodcastStationResp {
    @SerializedName("statusCode")
    @Expose
    private Integer statusCode;
    /**
     * Stays null when the reply has no "shows" key, so callers must check for null before
     * iterating.
     */
    @SerializedName("shows")
    @Expose
    private List<Show> shows = null;

    public List<Show> getShows() {
        return shows;
    }

    public Integer getStatusCode() {
        return statusCode;
    }

    public void setShows(List<Show> shows) {
        this.shows = shows;
    }

    public void setStatusCode(Integer statusCode) {
        this.statusCode = statusCode;
    }
}
