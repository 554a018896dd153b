/*
 * Gson-mapped schedule reply: code, status and message carry no @SerializedName and so bind by
 * their Java names under default Gson, while "program_info" fills the list of ProgramInfo; each
 * stays null when absent.
 */
package uae.arn.radio.mvp.data;

import com.google.gson.annotations.SerializedName;

import java.util.List;

public class ProgramScheduleResponse {
    private String code;

    private String status;

    private String message;

    @SerializedName("program_info")
    private List<ProgramInfo> programInfoList;

    public String getCode() {
        return code;
    }

    public String getMessage() {
        return message;
    }

    /**
     * Returns the stored list itself, not a copy; null when the JSON had no program_info.
     */
    public List<ProgramInfo> getProgramInfoList() {
        return programInfoList;
    }

    public String getStatus() {
        return status;
    }

    public void setCode(String code) {
        this.code = code;
    }

    public void setMessage(String message) {
        this.message = message;
    }

    public void setProgramInfoList(List<ProgramInfo> programInfoList) {
        this.programInfoList = programInfoList;
    }

    public void setStatus(String status) {
        this.status = status;
    }

}
