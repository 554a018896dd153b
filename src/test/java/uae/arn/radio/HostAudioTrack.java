package uae.arn.radio;

import android.media.AudioFormat;
import android.media.AudioTrack;
import android.os.SystemClock;

import org.robolectric.annotation.Implementation;
import org.robolectric.annotation.Implements;
import org.robolectric.annotation.RealObject;
import org.robolectric.shadows.ShadowAudioTrack;

import java.nio.ByteBuffer;

/**
 * The device's sound output, for tests that play audio. Robolectric's AudioTrack counts every
 * byte written as played at once, so a clip of a few seconds ends as soon as it has loaded, and a
 * stream resumed after a pause can stay buffering.
 * This one plays as a device does: the play head moves at the track's sample rate on the
 * (Robolectric) clock while the track plays, stops while it is paused, and a write takes only
 * what the track's buffer has room for. Use with @Config(shadows = HostAudioTrack.class).
 */
@Implements(AudioTrack.class)
public class HostAudioTrack extends ShadowAudioTrack {

    @RealObject
    private AudioTrack track;

    private long writtenFrames;
    private long headAtStart;
    /**
     * Below zero means the track is not playing; the head then stays at headAtStart.
     */
    private long startedAtMs = -1;

    /**
     * Frames played are the frames counted at the last pause plus the time since start at the
     * sample rate, capped at what was written. For example, 500 ms at 44100 Hz adds 22050 frames.
     */
    private synchronized long head() {
        long head = headAtStart;
        if (startedAtMs >= 0) {
            head += (SystemClock.uptimeMillis() - startedAtMs) * track.getSampleRate() / 1000;
        }
        return Math.min(head, writtenFrames);
    }

    private int frameSize() {
        int encoding = track.getAudioFormat();
        // Other encodings are counted as 16-bit. For example, 16-bit stereo gives 2 * 2 = 4 bytes
        // per frame.
        int bytes = encoding == AudioFormat.ENCODING_PCM_8BIT ? 1
                : encoding == AudioFormat.ENCODING_PCM_FLOAT ? 4 : 2;
        return bytes * track.getChannelCount();
    }

    @Implementation
    protected void native_start() {
        synchronized (this) {
            // A start while already playing keeps the first start time, so the head never jumps
            // back.
            if (startedAtMs < 0) {
                startedAtMs = SystemClock.uptimeMillis();
            }
        }
    }

    @Implementation
    protected void native_pause() {
        synchronized (this) {
            // Elapsed play is folded into headAtStart before the start time is cleared, so the
            // head freezes where the pause found it.
            headAtStart = head();
            startedAtMs = -1;
        }
    }

    @Override
    @Implementation
    protected void flush() {
        synchronized (this) {
            // Unplayed frames are dropped, and the cap in head() keeps the position from moving
            // past this point.
            writtenFrames = head();
        }
    }

    @Override
    @Implementation
    protected int getPlaybackHeadPosition() {
        return (int) head();
    }

    @Implementation
    protected int native_write_native_bytes(ByteBuffer audioData, int positionInBytes, int sizeInBytes,
                                            int format, boolean isBlocking) {
        int frameSize = frameSize();
        synchronized (this) {
            // Room is the buffer less the frames written but not yet played. For example, a buffer
            // of 8192 with 10000 written and 4000 played leaves 2192.
            long room = track.getBufferSizeInFrames() - (writtenFrames - head());
            // Only whole frames are taken, never more than fit, and never a negative count when
            // the buffer is full.
            int frames = (int) Math.max(0, Math.min(sizeInBytes / frameSize, room));
            writtenFrames += frames;
            // Returns the bytes taken; the caller writes the rest later.
            return frames * frameSize;
        }
    }
}
