/*
 * Gson model for one station entry, with @SerializedName mapping snake_case JSON keys onto fields.
 * Its methods only get and set those fields, and its ad slots arrive as a nested list of DfpItem
 * objects.
 */
package uae.arn.radio.mvp.model;

import com.google.gson.annotations.SerializedName;

import java.util.List;

public class StationsItem{

	@SerializedName("station_name")
	private String stationName;

	/**
	 * Numeric keys such as station_id, stream_id and stream_autoplay are ints, so an absent key
	 * reads as 0 rather than null.
	 */
	@SerializedName("station_id")
	private int stationId;

	@SerializedName("icon")
	private String icon;

	@SerializedName("show_code")
	private String showCode;

	/**
	 * auto_start is a string while stream_autoplay is an int, so the two flags need different
	 * checks.
	 */
	@SerializedName("auto_start")
	private String autoStart;

	/**
	 * Null when the key is absent; an empty JSON array gives an empty list.
	 */
	@SerializedName("dfp")
	private List<DfpItem> dfp;

	@SerializedName("stream_id")
	private int streamId;

	/**
	 * video_limit and ads_interval are strings, so a caller that needs numbers must parse them.
	 */
	@SerializedName("video_limit")
	private String videoLimit;

	@SerializedName("album_art_playing")
	private String albumArtPlaying;

	@SerializedName("token_message")
	private String tokenMessage;

	@SerializedName("ads_interval")
	private String adsInterval;

	@SerializedName("stream_autoplay")
	private int streamAutoplay;

	/**
	 * stream_url is a single string, unlike the separate HD and data-saver URLs on the Station
	 * objects built in RemoteJSONSourceArn.
	 */
	@SerializedName("stream_url")
	private String streamUrl;

	@SerializedName("playlist_code")
	private String playlistCode;

	@SerializedName("token_message_default")
	private String tokenMessageDefault;

	public String getAdsInterval(){
		return adsInterval;
	}

	public String getAlbumArtPlaying(){
		return albumArtPlaying;
	}

	public String getAutoStart() {
		return autoStart;
	}

	public List<DfpItem> getDfp() {
		return dfp;
	}

	public String getIcon(){
		return icon;
	}

	public String getPlaylistCode() {
		return playlistCode;
	}

	public String getShowCode(){
		return showCode;
	}

	public int getStationId(){
		return stationId;
	}

	public String getStationName(){
		return stationName;
	}

	public int getStreamAutoplay(){
		return streamAutoplay;
	}

	public int getStreamId(){
		return streamId;
	}

	public String getStreamUrl(){
		return streamUrl;
	}

	public String getTokenMessage(){
		return tokenMessage;
	}

	public String getTokenMessageDefault(){
		return tokenMessageDefault;
	}

	public String getVideoLimit(){
		return videoLimit;
	}

	public void setAdsInterval(String adsInterval){
		this.adsInterval = adsInterval;
	}

	public void setAlbumArtPlaying(String albumArtPlaying){
		this.albumArtPlaying = albumArtPlaying;
	}

	public void setAutoStart(String autoStart) {
		this.autoStart = autoStart;
	}

	public void setDfp(List<DfpItem> dfp) {
		this.dfp = dfp;
	}

	public void setIcon(String icon){
		this.icon = icon;
	}

	public void setPlaylistCode(String playlistCode) {
		this.playlistCode = playlistCode;
	}

	public void setShowCode(String showCode){
		this.showCode = showCode;
	}

	public void setStationId(int stationId){
		this.stationId = stationId;
	}

	public void setStationName(String stationName){
		this.stationName = stationName;
	}

	public void setStreamAutoplay(int streamAutoplay){
		this.streamAutoplay = streamAutoplay;
	}

	public void setStreamId(int streamId){
		this.streamId = streamId;
	}

	public void setStreamUrl(String streamUrl){
		this.streamUrl = streamUrl;
	}

	public void setTokenMessage(String tokenMessage){
		this.tokenMessage = tokenMessage;
	}

	public void setTokenMessageDefault(String tokenMessageDefault){
		this.tokenMessageDefault = tokenMessageDefault;
	}

	public void setVideoLimit(String videoLimit){
		this.videoLimit = videoLimit;
	}
}
