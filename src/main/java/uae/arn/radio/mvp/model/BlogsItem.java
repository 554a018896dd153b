/*
 * Gson model for one blog category and its posts; annotations bind each field to its JSON key.
 */
package uae.arn.radio.mvp.model;

import com.google.gson.annotations.SerializedName;

import java.util.List;

public class BlogsItem {
    /**
     * Stays null when the JSON has no posts key, so check it before iterating.
     */
    @SerializedName("posts")
    private List<PostsItem> posts;

    @SerializedName("category_name")
    private String categoryName;

    @SerializedName("category_id")
    private String categoryId;

    public String getCategoryId() {
        return categoryId;
    }

    public String getCategoryName() {
        return categoryName;
    }

    public List<PostsItem> getPosts() {
        return posts;
    }

    public void setCategoryId(String categoryId) {
        this.categoryId = categoryId;
    }

    public void setCategoryName(String categoryName) {
        this.categoryName = categoryName;
    }

    public void setPosts(List<PostsItem> posts) {
        this.posts = posts;
    }
}
