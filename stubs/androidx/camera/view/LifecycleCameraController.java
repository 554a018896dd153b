// Stand-in for the unavailable androidx.camera camera-view library: the stand-in camera controller
// (see CameraController) tied to a lifecycle.
package androidx.camera.view;

import android.content.Context;

import androidx.lifecycle.LifecycleOwner;

public final class LifecycleCameraController extends CameraController {

    public LifecycleCameraController(Context context) {
        super(context);
    }

    public void bindToLifecycle(LifecycleOwner lifecycleOwner) {
        // Only stores the owner; the real controller also opens the camera for it.
        this.lifecycleOwner = lifecycleOwner;
    }
}
