package uae.arn.radio;

import java.io.IOException;

import uae.arn.radio.server.ApiServer;

/**
 * The host's part in tests: the stand-in API server on this machine, with the app's URL setting
 * pointed at it. Call {@link #server()} before the app first builds a request (ServiceGenerator
 * reads arn.api.url once), e.g. in @Before of every test that starts a screen.
 */
public final class TestHost {

    private static ApiServer server;

    private TestHost() {
    }

    public static synchronized ApiServer server() {
        if (server == null) {
            try {
                server = ApiServer.start();
            } catch (IOException e) {
                throw new IllegalStateException(e);
            }
            System.setProperty("arn.api.url", server.baseUrl());
        }
        return server;
    }

    /**
     * The host's sound decoder for the player: the stand-in server's audio is PCM in WAV, which
     * ExoPlayer plays only when the device lists an "audio/raw" decoder. Robolectric clears its
     * codec lists after each test, so call this in @Before of every test that plays audio.
     */
    public static void registerAudioDecoder() {
        android.media.MediaFormat format = new android.media.MediaFormat();
        format.setString(android.media.MediaFormat.KEY_MIME, android.media.MediaFormat.MIMETYPE_AUDIO_RAW);
        org.robolectric.shadows.ShadowMediaCodecList.addCodec(org.robolectric.shadows.MediaCodecInfoBuilder.newBuilder()
                .setName("host.raw.decoder")
                .setCapabilities(org.robolectric.shadows.MediaCodecInfoBuilder.CodecCapabilitiesBuilder.newBuilder()
                        .setMediaFormat(format).build())
                .build());
        org.robolectric.shadows.ShadowMediaCodec.addDecoder("host.raw.decoder",
                new org.robolectric.shadows.ShadowMediaCodec.CodecConfig(64000, 64000, (in, out) -> out.put(in)));
    }

    /**
     * The device's part for the start screens: an ANDROID_ID, as every device has (Robolectric's
     * is null), and the splash video asset made known to Robolectric's media player, which has no
     * decoder (a looping 4 s clip, prepared at once). Robolectric resets both after each test, so
     * call this in @Before of every test that starts SplashActivity.
     */
    public static void device() {
        android.app.Application app = org.robolectric.RuntimeEnvironment.getApplication();
        android.provider.Settings.Secure.putString(app.getContentResolver(),
                android.provider.Settings.Secure.ANDROID_ID, "4e1c0ffee0d15ea5");
        // Each opening of the asset gives a new descriptor on the app's package file, so the
        // player knows the asset by its offset in that file.
        org.robolectric.shadows.util.DataSource.setFileDescriptorTransform((fd, offset) -> "package file @" + offset);
        try {
            // Not closed: closing a descriptor needs java.io opened to Robolectric on Java 17.
            android.content.res.AssetFileDescriptor afd = app.getAssets().openFd("clap_1.mp4");
            org.robolectric.shadows.ShadowMediaPlayer.addMediaInfo(
                    org.robolectric.shadows.util.DataSource.toDataSource(afd.getFileDescriptor(), afd.getStartOffset(), afd.getLength()),
                    new org.robolectric.shadows.ShadowMediaPlayer.MediaInfo(4000, 0));
        } catch (IOException e) {
            throw new IllegalStateException(e);
        }
    }

    /**
     * Does the system's part for the app's MediaService: Robolectric creates no service on
     * bindService, so this creates it and hands its browser binder to whoever binds to it (the
     * app's MediaBrowserCompat), with the system's media session service (HostMediaSessions)
     * linking the service's session to its controllers. Call in @Before, before the activity
     * starts. A test whose controllers must also hear the session's metadata lists
     * HostMediaSessions.SystemMediaController in @Config(shadows = ...).
     */
    public static uae.arn.radio.mvp.audiostream.services.MediaService bindMediaService() {
        android.app.Application app = org.robolectric.RuntimeEnvironment.getApplication();
        HostMediaSessions.install(app);
        android.content.Intent bind = new android.content.Intent(androidx.media.MediaBrowserServiceCompat.SERVICE_INTERFACE)
                .setComponent(new android.content.ComponentName(app, uae.arn.radio.mvp.audiostream.services.MediaService.class));
        uae.arn.radio.mvp.audiostream.services.MediaService service = org.robolectric.Robolectric
                .buildService(uae.arn.radio.mvp.audiostream.services.MediaService.class, bind).create().get();
        org.robolectric.Shadows.shadowOf(app).setComponentNameAndServiceForBindServiceForIntent(bind, bind.getComponent(), service.onBind(bind));
        return service;
    }

    /** The texts a user sees under the view: shown TextViews (buttons too) with text, in layout order. */
    public static java.util.List<String> visibleTexts(android.view.View root) {
        java.util.List<String> texts = new java.util.ArrayList<>();
        if (root == null || !root.isShown()) {
            return texts;
        }
        if (root instanceof android.widget.TextView) {
            CharSequence text = ((android.widget.TextView) root).getText();
            if (text != null && text.toString().trim().length() > 0) {
                texts.add(text.toString().trim());
            }
        }
        if (root instanceof android.view.ViewGroup) {
            android.view.ViewGroup group = (android.view.ViewGroup) root;
            for (int i = 0; i < group.getChildCount(); i++) {
                texts.addAll(visibleTexts(group.getChildAt(i)));
            }
        }
        return texts;
    }

    /** Runs the main looper (and lets io() threads work) until the condition holds; fails after ms. */
    /**
     * A returning user opens the app: the splash (its "settings updated" flag saved) loads home,
     * radios and genres, then MainActivity starts with the intent the splash sent. Save any other
     * prefs the test needs before calling this.
     */
    public static org.robolectric.android.controller.ActivityController<uae.arn.radio.mvp.MainActivity> startReturningUser() {
        android.app.Application app = org.robolectric.RuntimeEnvironment.getApplication();
        uae.arn.radio.mvp.arnplay.utils.PrefUtils.saveToPrefs(app, "IS_SETTINGS_UPDATED_FIRS_TIME", true);
        uae.arn.radio.mvp.SplashActivity splash = org.robolectric.Robolectric.buildActivity(uae.arn.radio.mvp.SplashActivity.class).setup().get();
        android.content.Intent[] started = new android.content.Intent[1];
        waitUntil(() -> (started[0] = org.robolectric.Shadows.shadowOf(splash).getNextStartedActivity()) != null, 30000);
        org.robolectric.android.controller.ActivityController<uae.arn.radio.mvp.MainActivity> main =
                org.robolectric.Robolectric.buildActivity(uae.arn.radio.mvp.MainActivity.class, started[0]).setup();
        org.robolectric.Shadows.shadowOf(android.os.Looper.getMainLooper()).idle();
        return main;
    }

    public static void waitUntil(java.util.function.BooleanSupplier condition, long ms) {
        long end = System.currentTimeMillis() + ms;
        while (!condition.getAsBoolean()) {
            if (System.currentTimeMillis() > end) {
                throw new AssertionError("Timed out after " + ms + " ms");
            }
            org.robolectric.Shadows.shadowOf(android.os.Looper.getMainLooper()).idleFor(java.time.Duration.ofMillis(10));
            try {
                Thread.sleep(5);
            } catch (InterruptedException e) {
                throw new AssertionError(e);
            }
        }
    }
}
