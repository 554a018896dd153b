/*
 * Gson-mapped app configuration: the "home_dfp" key fills a Dfp, not a HomeDfp, and "channels"
 * fills a list of Channel objects, each carrying its own stations.
 */
package uae.arn.radio.mvp.data;

import com.google.gson.annotations.SerializedName;

import java.util.List;

public class AppData {

    @SerializedName("home_dfp")
    private Dfp homeDfp;

    @SerializedName("channels")
    private List<Channel> channels;

    public List<Channel> getChannels() {
        return channels;
    }

    public Dfp getHomeDfp() {
        return homeDfp;
    }

    public void setChannels(List<Channel> channels) {
        this.channels = channels;
    }

    public void setHomeDfp(Dfp homeDfp) {
        this.homeDfp = homeDfp;
    }

}
