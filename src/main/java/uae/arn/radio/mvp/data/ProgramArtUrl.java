/*
 * Gson-mapped lists of artwork URLs for a program: the "on_air_now" key fills largeIconUrls and
 * "schedule" fills scheduleArtUrls; either list is null when its key is absent, and the getters
 * return the lists themselves.
 */
package uae.arn.radio.mvp.data;

import com.google.gson.annotations.SerializedName;

import java.util.List;

public class ProgramArtUrl {
    @SerializedName("on_air_now")
    List<String> largeIconUrls;

    @SerializedName("schedule")
    List<String> scheduleArtUrls;

    public List<String> getLargeIconUrls() {
        return largeIconUrls;
    }

    public List<String> getScheduleArtUrls() {
        return scheduleArtUrls;
    }

    public void setLargeIconUrls(List<String> largeIconUrls) {
        this.largeIconUrls = largeIconUrls;
    }

    public void setScheduleArtUrls(List<String> scheduleArtUrls) {
        this.scheduleArtUrls = scheduleArtUrls;
    }
}
