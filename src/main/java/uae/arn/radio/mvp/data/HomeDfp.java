/*
 * Same shape and JSON keys as Dfp, holding a type and a code, but AppData maps "home_dfp" to Dfp
 * rather than to this class.
 */
package uae.arn.radio.mvp.data;

import com.google.gson.annotations.SerializedName;

public class HomeDfp {

    @SerializedName("type")
    private String type;

    @SerializedName("code")
    private String code;

    public String getCode() {
        return code;
    }

    public String getType() {
        return type;
    }

    public void setCode(String code) {
        this.code = code;
    }

    public void setType(String type) {
        this.type = type;
    }
}
