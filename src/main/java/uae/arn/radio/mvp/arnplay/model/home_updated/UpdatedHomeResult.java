/*
 * Wraps the home screen API response: a status code, a flag read from the AudioFingerPrint key,
 * and the list of Body entries that Gson builds from the body array.
 */
package uae.arn.radio.mvp.arnplay.model.home_updated;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.util.List;

/**
 * POJO Class  for updated home category api response
 */

public class UpdatedHomeResult {

    @SerializedName("statusCode")
    @Expose
    private Integer statusCode;
    /**
     * Primitive field named to match the capitalised key, so a missing key reads as false.
     */
    @SerializedName("AudioFingerPrint")
    @Expose
    private boolean AudioFingerPrint;
    @SerializedName("body")
    @Expose
    private List<Body> body = null;

    public List<Body> getBody() {
        return body;
    }

    public Integer getStatusCode() {
        return statusCode;
    }

    public boolean isAudioFingerPrint() {
        return AudioFingerPrint;
    }

    /**
     * The field and the parameter differ only in the case of the first letter, so the assignment
     * needs no this prefix.
     */
    public void setAudioFingerPrint(boolean audioFingerPrint) {
        AudioFingerPrint = audioFingerPrint;
    }

    public void setBody(List<Body> body) {
        this.body = body;
    }

    public void setStatusCode(Integer statusCode) {
        this.statusCode = statusCode;
    }

}
