// Stand-in for the unavailable androidx.camera camera-view library: where a video recording of
// the stand-in camera is written (see androidx.camera.view.CameraController).
package androidx.camera.view.video;

import java.io.File;

public final class OutputFileOptions {

    private final File file;

    private OutputFileOptions(File file) {
        this.file = file;
    }

    public static Builder builder(File file) {
        return new Builder(file);
    }

    public File getFile() {
        return file;
    }

    public static final class Builder {
        private final File file;

        Builder(File file) {
            this.file = file;
        }

        public OutputFileOptions build() {
            return new OutputFileOptions(file);
        }
    }
}
