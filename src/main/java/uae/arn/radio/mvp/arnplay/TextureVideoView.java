package uae.arn.radio.mvp.arnplay;

import android.content.Context;
import android.content.res.AssetFileDescriptor;
import android.graphics.SurfaceTexture;
import android.media.MediaPlayer;
import android.util.AttributeSet;
import android.view.Surface;
import android.view.TextureView;

import java.io.IOException;

/**
 * Plays a video into a TextureView with a MediaPlayer. The player is prepared as soon as play() is
 * called, whether or not the view's surface exists yet; the picture is attached once the surface
 * becomes available, so onVideoPrepared does not wait for the view to be drawn.
 */
public class TextureVideoView extends TextureView implements TextureView.SurfaceTextureListener {

    public interface MediaPlayerListener {
        void onVideoPrepared();

        void onVideoEnd();
    }

    private MediaPlayer mediaPlayer;
    private Surface surface;
    private MediaPlayerListener listener;
    private boolean looping;
    /**
     * Keeps prepareAsync from being called twice while a preparation is running.
     */
    private boolean preparing;
    private boolean prepared;
    /**
     * Remembers a play() that came before preparation ended; the prepared listener starts playback
     * then.
     */
    private boolean playRequested;

    public TextureVideoView(Context context) {
        super(context);
        setSurfaceTextureListener(this);
    }

    public TextureVideoView(Context context, AttributeSet attrs) {
        super(context, attrs);
        setSurfaceTextureListener(this);
    }

    public TextureVideoView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        setSurfaceTextureListener(this);
    }

    /**
     * Replaces any earlier source. The descriptor stays owned by the caller.
     */
    public void setDataSource(AssetFileDescriptor afd) throws IOException {
        // Also clears the flags, so a new source needs a new play().
        release();
        mediaPlayer = new MediaPlayer();
        // Offset and length limit playback to the descriptor's range, which matters for assets
        // stored inside a larger file.
        mediaPlayer.setDataSource(afd.getFileDescriptor(), afd.getStartOffset(), afd.getLength());
        // Carries over a looping value that was set before the player existed.
        mediaPlayer.setLooping(looping);
        mediaPlayer.setOnPreparedListener(mp -> {
            preparing = false;
            prepared = true;
            if (listener != null) {
                listener.onVideoPrepared();
            }
            if (playRequested) {
                mp.start();
            }
        });
        // With looping on, the player restarts by itself and never completes.
        mediaPlayer.setOnCompletionListener(mp -> {
            if (listener != null) {
                listener.onVideoEnd();
            }
        });
        // If there is no surface yet, onSurfaceTextureAvailable attaches it later.
        if (surface != null) {
            mediaPlayer.setSurface(surface);
        }
    }

    public void setLooping(boolean looping) {
        this.looping = looping;
        if (mediaPlayer != null) {
            mediaPlayer.setLooping(looping);
        }
    }

    public void setListener(MediaPlayerListener listener) {
        this.listener = listener;
    }

    /**
     * Starts playback, preparing the player first when needed. Does nothing without a data source.
     */
    public void play() {
        if (mediaPlayer == null) {
            return;
        }
        playRequested = true;
        if (prepared) {
            mediaPlayer.start();
        } else if (!preparing) {
            preparing = true;
            mediaPlayer.prepareAsync();
        }
    }

    private void release() {
        if (mediaPlayer != null) {
            mediaPlayer.release();
            mediaPlayer = null;
        }
        preparing = false;
        prepared = false;
        playRequested = false;
    }

    @Override
    protected void onDetachedFromWindow() {
        super.onDetachedFromWindow();
        // After a detach the player is gone, and play() does nothing until setDataSource runs
        // again.
        release();
    }

    @Override
    public void onSurfaceTextureAvailable(SurfaceTexture surfaceTexture, int width, int height) {
        // Kept so that players created later can be attached to it.
        surface = new Surface(surfaceTexture);
        if (mediaPlayer != null) {
            mediaPlayer.setSurface(surface);
        }
    }

    @Override
    public void onSurfaceTextureSizeChanged(SurfaceTexture surfaceTexture, int width, int height) {
    }

    @Override
    public boolean onSurfaceTextureDestroyed(SurfaceTexture surfaceTexture) {
        if (mediaPlayer != null) {
            mediaPlayer.setSurface(null);
        }
        if (surface != null) {
            surface.release();
            surface = null;
        }
        // True tells TextureView to release the SurfaceTexture itself; the player is detached
        // first.
        return true;
    }

    @Override
    public void onSurfaceTextureUpdated(SurfaceTexture surfaceTexture) {
    }
}
