/*
 * One scheduled program parsed by Gson: start and end times arrive as strings, and the AsDate
 * getters turn them into Date values through MyDateUtils.toDate with a fixed pattern and the GMT
 * zone.
 */
package uae.arn.radio.mvp.data;

import com.google.gson.annotations.SerializedName;

import java.util.Date;
import java.util.TimeZone;

import uae.arn.radio.mvp.utils.MyDateUtils;

public class ProgramInfo {
    /**
     * Two-digit day and month, four-digit year, then 24-hour hours and minutes; the start_time and
     * end_time strings are read with this pattern.
     */
    public static final String SCHEDULE_DATE_TIME_FORMAT = "dd-MM-yyyy HH:mm";

    @SerializedName("start_time")
    private String startTime;

    @SerializedName("end_time")
    private String endTime;

    @SerializedName("program_name")
    private String programName;

    @SerializedName("program_art_url")
    private ProgramArtUrl programArtUrl;

    @SerializedName("program_id")
    private String programId;

    public String getEndTime() {
        return endTime;
    }

    /**
     * Parses endTime anew on every call with no caching, and passes GMT so the text is read in
     * that zone rather than the device's own.
     */
    public Date getEndTimeAsDate() {
        return MyDateUtils.toDate(endTime, SCHEDULE_DATE_TIME_FORMAT, TimeZone.getTimeZone("GMT"));
    }

    public ProgramArtUrl getProgramArtUrl() {
        return programArtUrl;
    }

    public String getProgramId() {
        return programId;
    }

    public String getProgramName() {
        return programName;
    }

    public String getStartTime() {
        return startTime;
    }

    public Date getStartTimeAsDate() {
        return MyDateUtils.toDate(startTime, SCHEDULE_DATE_TIME_FORMAT, TimeZone.getTimeZone("GMT"));
    }

    public void setEndTime(String endTime) {
        this.endTime = endTime;
    }

    public void setProgramArtUrl(ProgramArtUrl programArtUrl) {
        this.programArtUrl = programArtUrl;
    }

    public void setProgramId(String programId) {
        this.programId = programId;
    }

    public void setProgramName(String programName) {
        this.programName = programName;
    }

    public void setStartTime(String startTime) {
        this.startTime = startTime;
    }

}
