package saschpe.exoplayer2.ext.icy;

import com.google.android.exoplayer2.metadata.icy.IcyInfo;

/**
 * Stand-in for the saschpe ExoPlayer ICY extension, which is not available. ExoPlayer itself
 * requests Icy-MetaData on progressive streams and reports each in-stream metadata block as an
 * IcyInfo, so no data source of its own is needed here; only the metadata holder the app reads.
 */
public final class IcyHttpDataSource {

    private IcyHttpDataSource() {
    }

    /**
     * The in-stream metadata of an ICY stream, taken from ExoPlayer's IcyInfo.
     */
    public static final class IcyMetadata {
        private final String streamTitle;

        public IcyMetadata(IcyInfo icyInfo) {
            this.streamTitle = icyInfo.title;
        }

        public String getStreamTitle() {
            return streamTitle;
        }
    }
}
