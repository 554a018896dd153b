/*
 * Gson model pairing a social link's display name with its URL, read from the JSON keys name and
 * url.
 */
package uae.arn.radio.mvp.model;

import com.google.gson.annotations.SerializedName;

public class SocialItem{

	@SerializedName("name")
	private String name;

	@SerializedName("url")
	private String url;

	public String getName() {
		return name;
	}

	public String getUrl() {
		return url;
	}

	public void setName(String name) {
		this.name = name;
	}

	public void setUrl(String url) {
		this.url = url;
	}
}
