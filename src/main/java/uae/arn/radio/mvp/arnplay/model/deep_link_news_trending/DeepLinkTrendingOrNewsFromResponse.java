/*
 * Gson target for a response made of a numeric status code and a list of Response entries, filled
 * by JSON key name.
 */
package uae.arn.radio.mvp.arnplay.model.deep_link_news_trending;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.util.List;

public class DeepLinkTrendingOrNewsFromResponse {

    /**
     * Boxed, so it stays null when the key is missing, and unboxing that null throws
     * NullPointerException.
     */
    @SerializedName("statusCode")
    @Expose
    private Integer statusCode;
    @SerializedName("response")
    @Expose
    private List<Response> response = null;

    public List<Response> getResponse() {
        return response;
    }

    public void setResponse(List<Response> response) {
        this.response = response;
    }

    public Integer getStatusCode() {
        return statusCode;
    }

    public void setStatusCode(Integer statusCode) {
        this.statusCode = statusCode;
    }
}
