/*
 * Holds one post record that Gson fills from JSON, mapping snake_case keys such as post_image and
 * station_id onto fields through @SerializedName; the getters and setters only read and write
 * those fields.
 */
package uae.arn.radio.mvp.model;

import com.google.gson.annotations.SerializedName;

public class PostsItem{

	@SerializedName("post_image")
	private String postImage;

	@SerializedName("post_id")
	private String postId;

	@SerializedName("post_date")
	private String postDate;

	@SerializedName("post_link")
	private String postLink;

	@SerializedName("station_id")
	private String stationId;

	/**
	 * The key "id" is separate from "post_id". Both are kept as strings, and any key absent from
	 * the JSON leaves its field null.
	 */
	@SerializedName("id")
	private String id;

	@SerializedName("title")
	private String title;

	public String getId(){
		return id;
	}

	public String getPostDate(){
		return postDate;
	}

	public String getPostId(){
		return postId;
	}

	public String getPostImage(){
		return postImage;
	}

	public String getPostLink(){
		return postLink;
	}

	public String getStationId(){
		return stationId;
	}

	public String getTitle(){
		return title;
	}

	public void setId(String id){
		this.id = id;
	}

	public void setPostDate(String postDate){
		this.postDate = postDate;
	}

	public void setPostId(String postId){
		this.postId = postId;
	}

	public void setPostImage(String postImage){
		this.postImage = postImage;
	}

	public void setPostLink(String postLink){
		this.postLink = postLink;
	}

	public void setStationId(String stationId){
		this.stationId = stationId;
	}

	public void setTitle(String title){
		this.title = title;
	}
}
