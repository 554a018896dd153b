// Stand-in for the unavailable androidx.camera camera-view library: a plain container that takes
// the place of the camera preview in layouts. It shows no camera picture.
package androidx.camera.view;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.FrameLayout;

public class PreviewView extends FrameLayout {

    private CameraController controller;

    public PreviewView(Context context) {
        super(context);
    }

    public PreviewView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public PreviewView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    /**
     * The stand-in shows no picture; it only keeps the controller it previews.
     */
    public void setController(CameraController cameraController) {
        controller = cameraController;
    }
}
