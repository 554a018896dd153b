/*
 * Wraps the interests API reply: the Label list, the minimum number of selections sent by the
 * server, and a status code, all filled by Gson.
 */
package uae.arn.radio.mvp.arnplay.model.settings;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.util.List;

/**
 * POJO Class  for other intrests response
 */

public class OtherInterestsResp {

    /**
     * Null, not empty, when the labels key is missing, so check for null before iterating.
     */
    @SerializedName("labels")
    @Expose
    private List<Label> labels = null;
    /**
     * Boxed Integer, so it is null when the key is absent; compare it against a selection count
     * only after a null check.
     */
    @SerializedName("min_interest_selections")
    @Expose
    private Integer minInterestSelections;
    @SerializedName("statusCode")
    @Expose
    private Integer statusCode;

    public List<Label> getLabels() {
        return labels;
    }

    public Integer getMinInterestSelections() {
        return minInterestSelections;
    }

    public Integer getStatusCode() {
        return statusCode;
    }

    public void setLabels(List<Label> labels) {
        this.labels = labels;
    }

    public void setMinInterestSelections(Integer minInterestSelections) {
        this.minInterestSelections = minInterestSelections;
    }

    public void setStatusCode(Integer statusCode) {
        this.statusCode = statusCode;
    }
}
