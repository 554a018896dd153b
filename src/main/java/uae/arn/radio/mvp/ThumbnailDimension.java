/*
 * Scales a source size so that its longer side becomes 500 pixels while keeping the aspect ratio.
 * The result is returned as a mutable width/height pair.
 */
package uae.arn.radio.mvp;

public class ThumbnailDimension {
    public int height;
    public int width;

    public static ThumbnailDimension get(int videoWidth, int videoHeight) {
        int max = 500, min = 500;
        int height;
        int width;
        if (videoWidth > videoHeight) {
            // Integer division truncates. A 1920x1080 frame gives width 500 and height
            // 1080*500/1920 = 281. A square or taller source takes the else branch, where a height
            // of 0 throws ArithmeticException.
            height = (videoHeight * max) / videoWidth;
            width = max;
        } else {
            width = (videoWidth * min) / videoHeight;
            height = min;
        }

        ThumbnailDimension dimension = new ThumbnailDimension();
        dimension.setHeight(height);
        dimension.setWidth(width);
        return dimension;
    }

    public void setHeight(int height) {
        this.height = height;
    }

    public void setWidth(int width) {
        this.width = width;
    }
}
