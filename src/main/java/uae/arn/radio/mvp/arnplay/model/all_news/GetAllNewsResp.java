/*
 * Top-level shape of the all-news JSON reply: Gson reads statusCode and the news array into a list
 * of News, each of which in turn holds its own Author and Attachment objects.
 */
package uae.arn.radio.mvp.arnplay.model.all_news;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.util.List;

public class GetAllNewsResp {
    @Expose
    @SerializedName("statusCode")
    private Integer statusCode;
    /**
     * Stays null, not empty, when the reply has no news key.
     */
    @Expose
    @SerializedName("news")
    private List<News> news = null;

    public List<News> getNews() {
        return news;
    }

    public Integer getStatusCode() {
        return statusCode;
    }

    public void setNews(List<News> news) {
        this.news = news;
    }

    public void setStatusCode(Integer statusCode) {
        this.statusCode = statusCode;
    }
}
