/*
 * Gson model for one audio clip inside the clips list, mixing PascalCase keys such as "Title" and
 * "AudioUrl" with snake_case keys such as "show_id" and "section_id" in the same object. Each
 * field is bound to its exact key by @SerializedName, and the class holds only getters and
 * setters, so every value is whatever the JSON carried, or null when the key is absent. Fields
 * typed Object or List<Object> receive Gson's generic shapes: maps for objects, lists for arrays,
 * Double for numbers, String or Boolean otherwise.
 */
package uae.arn.radio.mvp.arnplay.model.clips_per_show_podcast_station;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.util.List;

public class Clip {

    /**
     * Two publish times arrive under different keys, "PublishedUtc" and "date_published"; both
     * stay raw strings and neither is derived from the other.
     */
    @SerializedName("PublishedUtc")
    @Expose
    private String publishedUtc;
    @SerializedName("date_published")
    @Expose
    private String datePublished;
    @SerializedName("section_id")
    @Expose
    private String sectionId;
    @SerializedName("sub_section_id")
    @Expose
    private String subSectionId;
    @SerializedName("language_code")
    @Expose
    private String languageCode;
    /**
     * Gson matches keys case-sensitively, so "Id" and "id" are separate JSON entries feeding two
     * fields; getId and setId use the capitalized one, getiD and setiD the lowercase one.
     */
    @SerializedName("Id")
    @Expose
    private String id;
    /**
     * Giving this field the same serialized name as the one above would make Gson reject the class
     * for declaring a JSON field twice.
     */
    @SerializedName("id")
    @Expose
    private String legacyId;
    /**
     * State, visibility, episode type and publish state are plain strings with no fixed set of
     * values enforced here; comparisons against them are exact and case-sensitive.
     */
    @SerializedName("State")
    @Expose
    private String state;
    @SerializedName("Title")
    @Expose
    private String title;
    @SerializedName("Description")
    @Expose
    private String description;
    @SerializedName("DescriptionHtml")
    @Expose
    private String descriptionHtml;
    /**
     * Typed Object, so the value keeps whatever shape the JSON had; a number such as 3 arrives as
     * the Double 3.0 rather than an Integer.
     */
    @SerializedName("Season")
    @Expose
    private Object season;
    @SerializedName("Episode")
    @Expose
    private Object episode;
    /**
     * Seconds as a Double, so fractions survive: 95.5 stays 95.5, which is one minute and 35.5
     * seconds.
     */
    @SerializedName("DurationSeconds")
    @Expose
    private Double durationSeconds;
    /**
     * The audio, embed and image locations are plain strings; nothing here checks that they are
     * well-formed URLs.
     */
    @SerializedName("AudioUrl")
    @Expose
    private String audioUrl;
    @SerializedName("EmbedUrl")
    @Expose
    private String embedUrl;
    @SerializedName("ImageUrl")
    @Expose
    private String imageUrl;
    /**
     * Unlike the URL fields above, this one and the video field are Object, so a caller must test
     * the runtime type before treating either as a String.
     */
    @SerializedName("ShareUrl")
    @Expose
    private Object shareUrl;
    @SerializedName("VideoUrl")
    @Expose
    private Object videoUrl;
    @SerializedName("ProgramId")
    @Expose
    private String programId;
    @SerializedName("ImportedId")
    @Expose
    private Object importedId;
    /**
     * Left null when the key is absent; an empty JSON array gives an empty list instead.
     */
    @SerializedName("PlaylistIds")
    @Expose
    private List<String> playlistIds = null;
    /**
     * The only integer identifier in the class; "ProgramId" and both id fields are strings, so
     * comparing them with it needs a conversion.
     */
    @SerializedName("show_id")
    @Expose
    private Integer showId;
    /**
     * Elements are untyped; each one comes back as Gson's generic map, list, Double, String or
     * Boolean.
     */
    @SerializedName("Tags")
    @Expose
    private List<Object> tags = null;
    @SerializedName("Chapters")
    @Expose
    private List<Object> chapters = null;
    @SerializedName("Visibility")
    @Expose
    private String visibility;
    @SerializedName("clips_code")
    @Expose
    private String clipsCode;
    /**
     * Nested object parsed into Monetization; null when the clip carries no "Monetization" key.
     */
    @SerializedName("Monetization")
    @Expose
    private Monetization monetization;
    @SerializedName("EpisodeType")
    @Expose
    private String episodeType;
    @SerializedName("PublishState")
    @Expose
    private String publishState;
    @SerializedName("PublishedUrl")
    @Expose
    private String publishedUrl;

    public String getAudioUrl() {
        return audioUrl;
    }

    public List<Object> getChapters() {
        return chapters;
    }

    public String getClipsCode() {
        return clipsCode;
    }

    public String getDatePublished() {
        return datePublished;
    }

    public String getDescription() {
        return description;
    }

    public String getDescriptionHtml() {
        return descriptionHtml;
    }

    public Double getDurationSeconds() {
        return durationSeconds;
    }

    public String getEmbedUrl() {
        return embedUrl;
    }

    public Object getEpisode() {
        return episode;
    }

    public String getEpisodeType() {
        return episodeType;
    }

    public String getId() {
        return id;
    }

    public String getImageUrl() {
        return imageUrl;
    }

    public Object getImportedId() {
        return importedId;
    }

    public String getLanguageCode() {
        return languageCode;
    }

    public Monetization getMonetization() {
        return monetization;
    }

    public List<String> getPlaylistIds() {
        return playlistIds;
    }

    public String getProgramId() {
        return programId;
    }

    public String getPublishState() {
        return publishState;
    }

    public String getPublishedUrl() {
        return publishedUrl;
    }

    public String getPublishedUtc() {
        return publishedUtc;
    }

    public Object getSeason() {
        return season;
    }

    public String getSectionId() {
        return sectionId;
    }

    public Object getShareUrl() {
        return shareUrl;
    }

    public Integer getShowId() {
        return showId;
    }

    public String getState() {
        return state;
    }

    public String getSubSectionId() {
        return subSectionId;
    }

    public List<Object> getTags() {
        return tags;
    }

    public String getTitle() {
        return title;
    }

    public Object getVideoUrl() {
        return videoUrl;
    }

    public String getVisibility() {
        return visibility;
    }

    public String getiD() {
        return legacyId;
    }

    public void setAudioUrl(String audioUrl) {
        this.audioUrl = audioUrl;
    }

    public void setChapters(List<Object> chapters) {
        this.chapters = chapters;
    }

    public void setClipsCode(String clipsCode) {
        this.clipsCode = clipsCode;
    }

    public void setDatePublished(String datePublished) {
        this.datePublished = datePublished;
    }

    public void setDescription(String description) {
        this.description = description;
    }

    public void setDescriptionHtml(String descriptionHtml) {
        this.descriptionHtml = descriptionHtml;
    }

    public void setDurationSeconds(Double durationSeconds) {
        this.durationSeconds = durationSeconds;
    }

    public void setEmbedUrl(String embedUrl) {
        this.embedUrl = embedUrl;
    }

    public void setEpisode(Object episode) {
        this.episode = episode;
    }

    public void setEpisodeType(String episodeType) {
        this.episodeType = episodeType;
    }

    public void setId(String id) {
        this.id = id;
    }

    public void setImageUrl(String imageUrl) {
        this.imageUrl = imageUrl;
    }

    public void setImportedId(Object importedId) {
        this.importedId = importedId;
    }

    public void setLanguageCode(String languageCode) {
        this.languageCode = languageCode;
    }

    public void setMonetization(Monetization monetization) {
        this.monetization = monetization;
    }

    public void setPlaylistIds(List<String> playlistIds) {
        this.playlistIds = playlistIds;
    }

    public void setProgramId(String programId) {
        this.programId = programId;
    }

    public void setPublishState(String publishState) {
        this.publishState = publishState;
    }

    public void setPublishedUrl(String publishedUrl) {
        this.publishedUrl = publishedUrl;
    }

    public void setPublishedUtc(String publishedUtc) {
        this.publishedUtc = publishedUtc;
    }

    public void setSeason(Object season) {
        this.season = season;
    }

    public void setSectionId(String sectionId) {
        this.sectionId = sectionId;
    }

    public void setShareUrl(Object shareUrl) {
        this.shareUrl = shareUrl;
    }

    public void setShowId(Integer showId) {
        this.showId = showId;
    }

    public void setState(String state) {
        this.state = state;
    }

    public void setSubSectionId(String subSectionId) {
        this.subSectionId = subSectionId;
    }

    public void setTags(List<Object> tags) {
        this.tags = tags;
    }

    public void setTitle(String title) {
        this.title = title;
    }

    public void setVideoUrl(Object videoUrl) {
        this.videoUrl = videoUrl;
    }

    public void setVisibility(String visibility) {
        this.visibility = visibility;
    }

    /**
     * Writes the field bound to lowercase "id", so Gson serializes it under that key, apart from
     * the value set by setId.
     */
    public void setiD(String legacyId) {
        this.legacyId = legacyId;
    }
}
