package uae.arn.radio;

import org.robolectric.android.controller.ActivityController;

import java.io.IOException;

import uae.arn.radio.server.ApiServer;

/**
 * The host's part in tests: the stand-in API server on this machine, with the app's URL setting
 * pointed at it. Call {@link #server()} before the app first builds a request (ServiceGenerator
 * reads arn.api.url once), e.g. in @Before of every test that starts a screen.
 */
public final class TestHost {

    private static ApiServer server;
    private static org.robolectric.android.controller.ServiceController<uae.arn.radio.mvp.audiostream.services.MediaService> service;
    private static final java.util.List<ActivityController<?>> started = new java.util.ArrayList<>();

    private TestHost() {
    }

    /**
     * One server per JVM; synchronized, so tests on other threads do not start a second one.
     */
    public static synchronized ApiServer server() {
        if (server == null) {
            try {
                server = ApiServer.start();
            } catch (IOException e) {
                throw new IllegalStateException(e);
            }
            // Set only after the server is up, from its own base URL.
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
        // The codec list entry lets the player find an "audio/raw" decoder.
        org.robolectric.shadows.ShadowMediaCodecList.addCodec(org.robolectric.shadows.MediaCodecInfoBuilder.newBuilder()
                .setName("host.raw.decoder")
                .setCapabilities(org.robolectric.shadows.MediaCodecInfoBuilder.CodecCapabilitiesBuilder.newBuilder()
                        .setMediaFormat(format).build())
                .build());
        // The name must match the list entry. The codec copies input to output unchanged, since
        // PCM needs no decoding.
        org.robolectric.shadows.ShadowMediaCodec.addDecoder("host.raw.decoder",
                new org.robolectric.shadows.ShadowMediaCodec.CodecConfig(64000, 64000, (in, out) -> out.put(in)));
    }

    /**
     * The device's part for the start screens: an ANDROID_ID, as every device has (Robolectric's
     * is null), the install-time permission the main screen checks, and the splash video asset
     * made known to Robolectric's media player, which has no decoder (a looping 4 s clip, prepared
     * at once). Robolectric resets these after each test, so call this in @Before of every test
     * that starts SplashActivity.
     */
    public static void device() {
        android.app.Application app = org.robolectric.RuntimeEnvironment.getApplication();
        // Any fixed non-null value will do.
        android.provider.Settings.Secure.putString(app.getContentResolver(),
                android.provider.Settings.Secure.ANDROID_ID, "4e1c0ffee0d15ea5");
        // Normal permissions of the manifest, which Android grants at install time.
        org.robolectric.Shadows.shadowOf(app).grantPermissions(android.Manifest.permission.ACCESS_NETWORK_STATE);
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
        // Installed before the service is created, because only sessions created through the
        // replaced manager are kept.
        HostMediaSessions.install(app);
        android.content.Intent bind = new android.content.Intent(androidx.media.MediaBrowserServiceCompat.SERVICE_INTERFACE)
                .setComponent(new android.content.ComponentName(app, uae.arn.radio.mvp.audiostream.services.MediaService.class));
        service = org.robolectric.Robolectric
                .buildService(uae.arn.radio.mvp.audiostream.services.MediaService.class, bind).create();
        // bindService for this intent then gets the binder the created service returns from
        // onBind.
        org.robolectric.Shadows.shadowOf(app).setComponentNameAndServiceForBindServiceForIntent(bind, bind.getComponent(), service.get().onBind(bind));
        return service.get();
    }

    /** The texts a user sees under the view: shown TextViews (buttons too) with text, in layout order. */
    public static java.util.List<String> visibleTexts(android.view.View root) {
        java.util.List<String> texts = new java.util.ArrayList<>();
        // A null or hidden view yields nothing, and neither does anything under it.
        if (root == null || !root.isShown()) {
            return texts;
        }
        if (root instanceof android.widget.TextView) {
            CharSequence text = ((android.widget.TextView) root).getText();
            // Texts are trimmed, and empty or whitespace-only ones are skipped.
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

    /**
     * A returning user opens the app: the splash (its "settings updated" flag saved) loads home,
     * radios and genres, then MainActivity starts with the intent the splash sent. Save any other
     * prefs the test needs before calling this.
     */
    public static ActivityController<uae.arn.radio.mvp.MainActivity> startReturningUser() {
        // With this flag set, the splash takes the returning-user path.
        uae.arn.radio.mvp.arnplay.utils.PrefUtils.saveToPrefs(org.robolectric.RuntimeEnvironment.getApplication(), "IS_SETTINGS_UPDATED_FIRS_TIME", true);
        return next(start(uae.arn.radio.mvp.SplashActivity.class, null).get(), uae.arn.radio.mvp.MainActivity.class);
    }

    /** Starts the activity as the system would, and keeps it for {@link #closeAll()}. */
    public static <T extends android.app.Activity> ActivityController<T> start(Class<T> type, android.content.Intent intent) {
        // setup takes the activity through create, start and resume, as a launch does.
        ActivityController<T> controller = org.robolectric.Robolectric.buildActivity(type, intent).setup();
        started.add(controller);
        return controller;
    }

    /**
     * Waits until the activity (one started through {@link #start}) starts the next one and brings
     * that one up as the system would. When the first has finished (the splash does), the system
     * also takes it through pause, stop and destroy: its views detach, which releases the splash's
     * looping video player.
     */
    public static <T extends android.app.Activity> ActivityController<T> next(android.app.Activity from, Class<T> type) {
        android.content.Intent[] intent = new android.content.Intent[1];
        // A one-element array, so the lambda can hand out the intent it found. The wait gives up
        // after 30 s.
        waitUntil(() -> (intent[0] = org.robolectric.Shadows.shadowOf(from).getNextStartedActivity()) != null, 30000);
        // Fails if the splash started a screen other than the expected one.
        org.junit.Assert.assertEquals(type.getName(), intent[0].getComponent().getClassName());
        ActivityController<T> next = start(type, intent[0]);
        for (ActivityController<?> controller : started) {
            // Only the activity being left, and only if it has finished.
            if (controller.get() == from && from.isFinishing()) {
                controller.pause().stop().destroy();
            }
        }
        // Runs the work posted by destroy and by the new screen before returning.
        org.robolectric.Shadows.shadowOf(android.os.Looper.getMainLooper()).idle();
        return next;
    }

    /**
     * After each test: stops the bound media service's player, takes every activity started
     * through this class through pause, stop and destroy, as leaving the app would, then destroys
     * the service, so that no player, screen or EventBus subscriber of one test runs on into the
     * next in the same JVM.
     */
    public static void closeAll() {
        if (service != null) {
            // The player is stopped through the session first, while the service and its session
            // still exist.
            new android.support.v4.media.session.MediaControllerCompat(org.robolectric.RuntimeEnvironment.getApplication(),
                    service.get().getSessionToken()).getTransportControls().stop();
            org.robolectric.Shadows.shadowOf(android.os.Looper.getMainLooper()).idle();
        }
        for (ActivityController<?> controller : started) {
            // Activities already destroyed, such as a splash closed by next(), are skipped.
            if (!controller.get().isDestroyed()) {
                controller.pause().stop().destroy();
            }
        }
        // The list is static and lives across tests in the same JVM.
        started.clear();
        if (service != null) {
            service.destroy();
            // Cleared, so the next closeAll neither stops nor destroys a service that is already
            // gone.
            service = null;
        }
        org.robolectric.Shadows.shadowOf(android.os.Looper.getMainLooper()).idle();
    }

    /** Runs the main looper (and lets io() threads work) until the condition holds; fails after ms. */
    public static void waitUntil(java.util.function.BooleanSupplier condition, long ms) {
        // The deadline is in wall-clock time, while each turn moves the looper's clock by 10 ms.
        long end = System.currentTimeMillis() + ms;
        while (!condition.getAsBoolean()) {
            // The condition is checked before the deadline, so one that already holds returns
            // without any idling.
            if (System.currentTimeMillis() > end) {
                throw new AssertionError("Timed out after " + ms + " ms");
            }
            org.robolectric.Shadows.shadowOf(android.os.Looper.getMainLooper()).idleFor(java.time.Duration.ofMillis(10));
            try {
                // The short sleep lets background threads run between looper turns.
                Thread.sleep(5);
            } catch (InterruptedException e) {
                throw new AssertionError(e);
            }
        }
    }
}
