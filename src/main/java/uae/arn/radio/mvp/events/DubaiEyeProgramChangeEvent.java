/*
 * Mutable pair of a program name and a program art string. Only the implicit no-argument
 * constructor exists, so both fields stay null until their setters run.
 */
package uae.arn.radio.mvp.events;

public class DubaiEyeProgramChangeEvent {
    private String programName;
    private String programArt;

    public String getProgramArt() {
        return programArt;
    }

    public String getProgramName() {
        return programName;
    }

    public void setProgramArt(String programArt) {
        this.programArt = programArt;
    }

    public void setProgramName(String programName) {
        this.programName = programName;
    }
}
