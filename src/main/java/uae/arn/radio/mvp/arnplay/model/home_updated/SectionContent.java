/*
 * Groups the content of one Body section: an ads string and five arrays, radio, genres, trending,
 * news and recommended, each parsed by Gson into a list of its item type. A caller takes the list
 * matching the section it reads; a key missing from the JSON leaves its list null, so each getter
 * can return null.
 */
package uae.arn.radio.mvp.arnplay.model.home_updated;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.util.List;

public class SectionContent {

    /**
     * A plain string, unlike the structured Ad and AdSettings types, so its contents are not
     * parsed here.
     */
    @SerializedName("ads")
    @Expose
    private String ads;
    @SerializedName("radio")
    @Expose
    private List<Radio> radio = null;
    @SerializedName("genres")
    @Expose
    private List<Genre> genres = null;
    @SerializedName("trending")
    @Expose
    private List<Trending> trending = null;
    @SerializedName("news")
    @Expose
    private List<News> news = null;
    @SerializedName("recommended")
    @Expose
    private List<Recommended> recommended = null;

    public String getAds() {
        return ads;
    }

    public List<Genre> getGenres() {
        return genres;
    }

    public List<News> getNews() {
        return news;
    }

    public List<Radio> getRadio() {
        return radio;
    }

    public List<Recommended> getRecommended() {
        return recommended;
    }

    public List<Trending> getTrending() {
        return trending;
    }

    public void setAds(String ads) {
        this.ads = ads;
    }

    public void setGenres(List<Genre> genres) {
        this.genres = genres;
    }

    public void setNews(List<News> news) {
        this.news = news;
    }

    public void setRadio(List<Radio> radio) {
        this.radio = radio;
    }

    public void setRecommended(List<Recommended> recommended) {
        this.recommended = recommended;
    }

    public void setTrending(List<Trending> trending) {
        this.trending = trending;
    }

}
