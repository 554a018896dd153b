/*
 * Gson model for an app version check. It holds current and minimum version and build strings, a
 * force flag, and title, message and link text, each filled from its snake_case JSON key through
 * @SerializedName.
 */
package uae.arn.radio.mvp.model;

import com.google.gson.annotations.SerializedName;

public class Version{

	/**
	 * A boolean, so an absent do_force key reads as false.
	 */
	@SerializedName("do_force")
	private boolean doForce;

	@SerializedName("version_message")
	private String versionMessage;

	@SerializedName("version_link")
	private String versionLink;

	/**
	 * Version and build values, including build_min and version_min, are strings; comparing them
	 * needs parsing by the caller, since string order puts "10" before "9".
	 */
	@SerializedName("build_min")
	private String buildMin;

	@SerializedName("build")
	private String build;

	@SerializedName("force_message")
	private String forceMessage;

	@SerializedName("min_system")
	private String minSystem;

	@SerializedName("version_min")
	private String versionMin;

	/**
	 * version_active is a string as well, not a boolean, so any truth check means comparing its
	 * text.
	 */
	@SerializedName("version_active")
	private String versionActive;

	@SerializedName("version")
	private String version;

	@SerializedName("force_title")
	private String forceTitle;

	public String getBuild(){
		return build;
	}

	public String getBuildMin(){
		return buildMin;
	}

	public String getForceMessage(){
		return forceMessage;
	}

	public String getForceTitle(){
		return forceTitle;
	}

	public String getMinSystem(){
		return minSystem;
	}

	public String getVersion(){
		return version;
	}

	public String getVersionActive(){
		return versionActive;
	}

	public String getVersionLink(){
		return versionLink;
	}

	public String getVersionMessage(){
		return versionMessage;
	}

	public String getVersionMin(){
		return versionMin;
	}

	/**
	 * Named isDoForce in the boolean getter style; Gson reads the field directly, so the method
	 * name does not affect parsing.
	 */
	public boolean isDoForce(){
		return doForce;
	}

	public void setBuild(String build){
		this.build = build;
	}

	public void setBuildMin(String buildMin){
		this.buildMin = buildMin;
	}

	public void setDoForce(boolean doForce){
		this.doForce = doForce;
	}

	public void setForceMessage(String forceMessage){
		this.forceMessage = forceMessage;
	}

	public void setForceTitle(String forceTitle){
		this.forceTitle = forceTitle;
	}

	public void setMinSystem(String minSystem){
		this.minSystem = minSystem;
	}

	public void setVersion(String version){
		this.version = version;
	}

	public void setVersionActive(String versionActive){
		this.versionActive = versionActive;
	}

	public void setVersionLink(String versionLink){
		this.versionLink = versionLink;
	}

	public void setVersionMessage(String versionMessage){
		this.versionMessage = versionMessage;
	}

	public void setVersionMin(String versionMin){
		this.versionMin = versionMin;
	}
}
