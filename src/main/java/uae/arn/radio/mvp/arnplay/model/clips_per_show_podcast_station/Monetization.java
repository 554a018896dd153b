/*
 * Gson model for the "Monetization" object nested in each clip: two Boolean flags under "PreRoll"
 * and "PostRoll" and an untyped "MidRolls" array.
 */
package uae.arn.radio.mvp.arnplay.model.clips_per_show_podcast_station;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.util.List;

public class Monetization {

    /**
     * Boxed Booleans, so a missing key leaves null and unboxing in a condition throws;
     * Boolean.TRUE.equals(...) treats null as false.
     */
    @SerializedName("PreRoll")
    @Expose
    private Boolean preRoll;
    @SerializedName("PostRoll")
    @Expose
    private Boolean postRoll;
    @SerializedName("MidRolls")
    @Expose
    private List<Object> midRolls = null;

    public List<Object> getMidRolls() {
        return midRolls;
    }

    public Boolean getPostRoll() {
        return postRoll;
    }

    public Boolean getPreRoll() {
        return preRoll;
    }

    public void setMidRolls(List<Object> midRolls) {
        this.midRolls = midRolls;
    }

    public void setPostRoll(Boolean postRoll) {
        this.postRoll = postRoll;
    }

    public void setPreRoll(Boolean preRoll) {
        this.preRoll = preRoll;
    }

}
