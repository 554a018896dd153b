/*
 * Holds three ad values, duration, show and interval, all as strings, so any numeric use needs
 * parsing first; toString prints "ClassPojo [duration = 30, show = 1, interval = 5]" for those
 * inputs, and unset fields print as null.
 */
package uae.arn.radio.mvp.data;

public class AdSettings {
    private String duration;

    private String show;

    private String interval;

    public String getDuration() {
        return duration;
    }

    public String getInterval() {
        return interval;
    }

    public String getShow() {
        return show;
    }

    public void setDuration(String duration) {
        this.duration = duration;
    }

    public void setInterval(String interval) {
        this.interval = interval;
    }

    public void setShow(String show) {
        this.show = show;
    }

    @Override
    public String toString() {
        return "ClassPojo [duration = " + duration + ", show = " + show + ", interval = " + interval + "]";
    }
}
