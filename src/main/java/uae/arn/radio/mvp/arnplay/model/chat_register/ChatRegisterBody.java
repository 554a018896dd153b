/*
 * Request body that Gson turns into a JSON object with two string keys, "mobile" and "code"; with
 * Gson's default settings a field left null is omitted from the output.
 */
package uae.arn.radio.mvp.arnplay.model.chat_register;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public class ChatRegisterBody {

    @SerializedName("mobile")
    @Expose
    private String mobile;
    @SerializedName("code")
    @Expose
    private String code;

    public String getCode() {
        return code;
    }

    public String getMobile() {
        return mobile;
    }

    public void setCode(String code) {
        this.code = code;
    }

    public void setMobile(String mobile) {
        this.mobile = mobile;
    }
}
