/*
 * Gson model for a color given as separate red, green, blue and alpha values.
 */
package uae.arn.radio.mvp.model;

import com.google.gson.annotations.SerializedName;

public class Color {
    @SerializedName("red")
    private int red;

    @SerializedName("green")
    private int green;

    @SerializedName("blue")
    private int blue;

    /**
     * Alpha is a double while the channels are ints, so a fractional alpha such as 0.5 is kept;
     * any missing key reads as zero.
     */
    @SerializedName("alpha")
    private double alpha;

    public double getAlpha() {
        return alpha;
    }

    public int getBlue() {
        return blue;
    }

    public int getGreen() {
        return green;
    }

    public int getRed() {
        return red;
    }

    public void setAlpha(double alpha) {
        this.alpha = alpha;
    }

    public void setBlue(int blue) {
        this.blue = blue;
    }

    public void setGreen(int green) {
        this.green = green;
    }

    public void setRed(int red) {
        this.red = red;
    }
}
