// Stand-in for the unavailable androidx.camera camera-view library: where a finished recording was
// saved.
package androidx.camera.view.video;

import android.net.Uri;

public class OutputFileResults {

    private final Uri savedUri;

    public OutputFileResults(Uri savedUri) {
        this.savedUri = savedUri;
    }

    public Uri getSavedUri() {
        return savedUri;
    }
}
