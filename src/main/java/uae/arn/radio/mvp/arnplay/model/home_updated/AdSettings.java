/*
 * Holds three integer settings read from the JSON keys duration, interval and show, with plain
 * accessors and no validation or default values.
 */
package uae.arn.radio.mvp.arnplay.model.home_updated;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public class AdSettings {

    /**
     * Boxed Integer, so a missing or null key leaves the field null, and unboxing it into an int
     * then throws NullPointerException.
     */
    @SerializedName("duration")
    @Expose
    private Integer duration;
    @SerializedName("interval")
    @Expose
    private Integer interval;
    @SerializedName("show")
    @Expose
    private Integer show;

    public Integer getDuration() {
        return duration;
    }

    public Integer getInterval() {
        return interval;
    }

    public Integer getShow() {
        return show;
    }

    public void setDuration(Integer duration) {
        this.duration = duration;
    }

    public void setInterval(Integer interval) {
        this.interval = interval;
    }

    public void setShow(Integer show) {
        this.show = show;
    }

}
