/*
 * Returns the first program whose window contains the current GMT time, or null when none matches
 * or the list is empty.
 */
package uae.arn.radio.mvp.utils;

import java.util.List;
import java.util.TimeZone;

import uae.arn.radio.mvp.data.ProgramInfo;

public class ProgramScheduleHelper {

    private List<ProgramInfo> programs;

    public ProgramScheduleHelper(List<ProgramInfo> programs) {
        this.programs = programs;
    }

    public ProgramInfo getOnAirProgram() {
        ProgramInfo onAirProgram = null;
        for (ProgramInfo program : programs) {
            long todayInMillis = MyDateUtils.currentTimeInMillis(
                    TimeZone.getTimeZone("GMT"));
            long startTime = program.getStartTimeAsDate().getTime();
            long endTime = program.getEndTimeAsDate().getTime();
            // Start is inclusive and end exclusive, so at 10:00 a show ending then loses to one
            // starting then.
            if (todayInMillis >= startTime && todayInMillis < endTime) {
                onAirProgram = program;
                break;
            }
        }
        return onAirProgram;
    }
}
