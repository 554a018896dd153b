/*
 * Gson-mapped ad slot entry with a type string and a code string; AppData's home_dfp and each
 * Station's dfp list use this class.
 */
package uae.arn.radio.mvp.data;

import com.google.gson.annotations.SerializedName;

public class Dfp {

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
