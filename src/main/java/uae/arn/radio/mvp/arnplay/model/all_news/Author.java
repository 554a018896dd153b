/*
 * Wraps the author object nested in a news item; Gson fills name from the JSON key name, or leaves
 * it null when that key is absent.
 */
package uae.arn.radio.mvp.arnplay.model.all_news;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public class Author {
    @Expose
    @SerializedName("name")
    private String name;

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }
}
