/*
 * Describes one selectable interest label with its id, image URL, language, name, sort position
 * and a selected flag, mapped by Gson from snake_case keys.
 */
package uae.arn.radio.mvp.arnplay.model.settings;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

/**
 * POJO for label
 */

public class Label {

    /**
     * Filled from the id key and exposed through getId and setId.
     */
    @SerializedName("id")
    @Expose
    private Integer labelId;
    @SerializedName("image_url")
    @Expose
    private String imageUrl;
    @SerializedName("language_code")
    @Expose
    private String languageCode;
    @SerializedName("name")
    @Expose
    private String name;
    /**
     * Integer position sent by the server; this class does not sort by it, so callers order lists
     * themselves and must handle a null value.
     */
    @SerializedName("order_column")
    @Expose
    private Integer orderColumn;
    /**
     * Whether the user picked this interest. Serialised with the label, so it is kept when the
     * list is saved to preferences as JSON; app/interests sets it for existing_interests.
     */
    @SerializedName("is_selected")
    @Expose
    private boolean selected;

    public Integer getId() {
        return labelId;
    }

    public String getImageUrl() {
        return imageUrl;
    }

    public String getLanguageCode() {
        return languageCode;
    }

    public String getName() {
        return name;
    }

    public Integer getOrderColumn() {
        return orderColumn;
    }

    public boolean isSelected() {
        return selected;
    }

    public void setId(Integer labelId) {
        this.labelId = labelId;
    }

    public void setImageUrl(String imageUrl) {
        this.imageUrl = imageUrl;
    }

    public void setLanguageCode(String languageCode) {
        this.languageCode = languageCode;
    }

    public void setName(String name) {
        this.name = name;
    }

    public void setOrderColumn(Integer orderColumn) {
        this.orderColumn = orderColumn;
    }

    /**
     * Changing this flag changes the value written under is_selected the next time the label is
     * serialised.
     */
    public void setSelected(boolean selected) {
        this.selected = selected;
    }

}
