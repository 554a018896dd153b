/*
 * Gson model for the top-level app data: station, adhoc, blog and social lists, feature flags, a
 * push id, and nested Color and Version objects. Each field is bound to its JSON key by
 * annotation, so Java names may change but the keys must match the server's. It only holds values,
 * and the getters return the stored lists themselves, so changes made through them alter this
 * object.
 */
package uae.arn.radio.mvp.model;

import com.google.gson.annotations.SerializedName;

import java.util.List;

public class MasterData {

    /**
     * A list field stays null when its key is missing from the JSON, so callers should check it
     * before iterating.
     */
    @SerializedName("stations")
    private List<StationsItem> stations;

    @SerializedName("adhocs")
    private List<AdhocsItem> adhocs;

    @SerializedName("blogs")
    private List<BlogsItem> blogs;

    @SerializedName("social")
    private List<SocialItem> social;

    /**
     * Boolean keys that are missing read as false.
     */
    @SerializedName("ratings_active")
    private boolean ratingsActive;

    @SerializedName("events")
    private boolean events;

    /**
     * Kept as a string, and Gson also accepts a JSON number here and reads it as text.
     */
    @SerializedName("push_bot_id")
    private String pushBotId;

    @SerializedName("ip_allowed")
    private boolean ipAllowed;

    /**
     * Nested objects are null when their key is missing.
     */
    @SerializedName("color")
    private Color color;

    @SerializedName("version")
    private Version version;

    public List<AdhocsItem> getAdhocs() {
        return adhocs;
    }

    public List<BlogsItem> getBlogs() {
        return blogs;
    }

    public Color getColor() {
        return color;
    }

    public String getPushBotId() {
        return pushBotId;
    }

    public List<SocialItem> getSocial() {
        return social;
    }

    public List<StationsItem> getStations() {
        return stations;
    }

    public Version getVersion() {
        return version;
    }

    public boolean isEvents() {
        return events;
    }

    public boolean isIpAllowed() {
        return ipAllowed;
    }

    public boolean isRatingsActive() {
        return ratingsActive;
    }

    public void setAdhocs(List<AdhocsItem> adhocs) {
        this.adhocs = adhocs;
    }

    public void setBlogs(List<BlogsItem> blogs) {
        this.blogs = blogs;
    }

    public void setColor(Color color) {
        this.color = color;
    }

    public void setEvents(boolean events) {
        this.events = events;
    }

    public void setIpAllowed(boolean ipAllowed) {
        this.ipAllowed = ipAllowed;
    }

    public void setPushBotId(String pushBotId) {
        this.pushBotId = pushBotId;
    }

    public void setRatingsActive(boolean ratingsActive) {
        this.ratingsActive = ratingsActive;
    }

    public void setSocial(List<SocialItem> social) {
        this.social = social;
    }

    public void setStations(List<StationsItem> stations) {
        this.stations = stations;
    }

    public void setVersion(Version version) {
        this.version = version;
    }
}
