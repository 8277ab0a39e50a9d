/*
 * A shared Robolectric fixture for the app's tests. Before each test it resets the static ad and
 * promo state held in Common and AllAdsKeyPlace. It then writes two small video files, registers
 * their metadata with the shadow MediaMetadataRetriever, points the media store at the temporary
 * folder and grants storage permissions. After each test it stops any config server. Subclasses
 * drive the app through helpers that start activities, check started intents, advance time and
 * fire a video's prepared callback with the duration recorded here.
 */
package com.valritia.mvxplayermusic;

import android.Manifest;
import android.app.Activity;
import android.app.Application;
import android.content.Intent;
import android.media.MediaMetadataRetriever;
import android.media.MediaPlayer;
import android.os.Looper;
import android.view.View;
import android.widget.VideoView;

import com.valritia.mvxplayermusic.Activity.SplashActivity;
import com.valritia.mvxplayermusic.AdsCode.AllAdsKeyPlace;
import com.valritia.mvxplayermusic.SDK.Common;
import com.valritia.mvxplayermusic.host.AppStart;
import com.valritia.mvxplayermusic.host.ConfigServer;
import com.valritia.mvxplayermusic.host.MediaStoreProvider;

import org.junit.After;
import org.junit.Before;
import org.junit.Rule;
import org.junit.rules.TemporaryFolder;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowMediaMetadataRetriever;
import org.robolectric.shadows.util.DataSource;

import java.io.File;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.time.Duration;
import java.util.HashMap;
import java.util.Map;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.robolectric.Shadows.shadowOf;

/**
 * Sets the app up as AppStart does: the device's media store over a folder holding two videos in
 * two subfolders, the storage permissions granted, and the config server's stand-in when a test
 * asks for it.
 */
@RunWith(RobolectricTestRunner.class)
public abstract class AppTestBase {
    /**
     * JUnit creates and deletes this folder for each test, so each test sees only the two videos
     * written in setUp.
     */
    @Rule
    public TemporaryFolder folder = new TemporaryFolder();
    protected Application app;
    protected File holiday;
    protected File birthday;
    protected ConfigServer server;
    /**
     * The duration in milliseconds for each video file. video() fills it and prepare() reads it,
     * so the VideoView reports the same length as the metadata.
     */
    private final Map<File, Integer> durations = new HashMap<>();

    @Before
    public void setUpDevice() throws Exception {
        app = RuntimeEnvironment.getApplication();
        AppStart.runsAsDevice(app);
        // These statics outlive a single test in the same JVM, so they are reset here before any
        // activity reads them.
        Common.crossPlatformData.clear();
        Common.sdkAdData.clear();
        Common.CF = "";
        Common.CURL = "";
        AllAdsKeyPlace.videoAds.clear();
        AllAdsKeyPlace.interstitialAd = null;
        AllAdsKeyPlace.betaInterstitialAd = null;
        // 125400 ms is 2 min 5.4 s; the birthday video is 60000 ms, exactly one minute.
        holiday = video("Movies/holiday.mp4", 125400);
        birthday = video("Camera/birthday.mp4", 60000);
        MediaStoreProvider.register(folder.getRoot());
        shadowOf(app).grantPermissions(Manifest.permission.READ_EXTERNAL_STORAGE, Manifest.permission.WRITE_EXTERNAL_STORAGE);
    }

    @After
    public void stopServer() {
        if (server != null) {
            server.stop();
        }
    }

    private File video(String path, int durationMs) throws Exception {
        File file = new File(folder.getRoot(), path);
        file.getParentFile().mkdirs();
        // 2048 zero bytes give each file a size of exactly 2 KB; the bytes themselves are never
        // read as video, because the metadata comes from the shadow.
        Files.write(file.toPath(), new byte[2048]);
        DataSource source = DataSource.toDataSource(file.getAbsolutePath());
        ShadowMediaMetadataRetriever.addMetadata(source, MediaMetadataRetriever.METADATA_KEY_DURATION, "" + durationMs);
        // Both videos report a resolution of 1280x720.
        ShadowMediaMetadataRetriever.addMetadata(source, MediaMetadataRetriever.METADATA_KEY_VIDEO_WIDTH, "1280");
        ShadowMediaMetadataRetriever.addMetadata(source, MediaMetadataRetriever.METADATA_KEY_VIDEO_HEIGHT, "720");
        durations.put(file, durationMs);
        return file;
    }

    /** Starts the config server with the shipped record, with each {from, to} pair replaced. */
    protected void startConfig(String... replacements) throws Exception {
        // The path is resolved against the working directory the tests run in.
        String records = new String(Files.readAllBytes(new File("stubs/host/resources/config-records.json").toPath()), StandardCharsets.UTF_8);
        // The arguments must come in from/to pairs; with an odd count, the last read index is out
        // of bounds. Each replace changes every occurrence of its from text.
        for (int i = 0; i < replacements.length; i += 2) {
            records = records.replace(replacements[i], replacements[i + 1]);
        }
        server = new ConfigServer(records);
        // APIClient reads this property on every getClient call, so setting it before the app
        // starts sends the app's fetch to this server.
        System.setProperty("config.url", server.url());
    }

    /** Starts the app from its launcher activity with the config server's record, edited as startConfig does. */
    protected void launch(String... replacements) throws Exception {
        startConfig(replacements);
        start(SplashActivity.class, new Intent(app, SplashActivity.class));
        // Seven seconds runs past the splash delay: LaunchTest finds nothing started after two
        // seconds and the next screen started by seven.
        run(Duration.ofSeconds(7));
    }

    protected static void run(Duration duration) throws InterruptedException {
        AppStart.runFor(duration);
    }

    protected static void idle() {
        // Runs the main-looper tasks that are already due, without moving the clock forward.
        shadowOf(Looper.getMainLooper()).idle();
    }

    protected <T extends Activity> T start(Class<T> activityClass, Intent intent) {
        // setup() takes the activity through create, start, post-create, resume and visible before
        // the looper is idled.
        T activity = Robolectric.buildActivity(activityClass, intent).setup().get();
        idle();
        return activity;
    }

    /** The next activity the app asked for, which must be of the given class. */
    protected Intent nextStarted(Class<?> activityClass) {
        // getNextStartedActivity removes the intent it returns, so each call checks the following
        // start in order.
        Intent intent = shadowOf(app).getNextStartedActivity();
        assertNotNull("no activity was started", intent);
        assertEquals(activityClass.getName(), intent.getComponent().getClassName());
        return intent;
    }

    protected <T extends Activity> T startNext(Class<T> activityClass) {
        return start(activityClass, nextStarted(activityClass));
    }

    /** What the device does once it has opened a video: the view knows its length and says its player is prepared. */
    protected void prepare(VideoView view, File file, MediaPlayer device) {
        // The duration is set before the prepared listener fires, so code run on prepare sees the
        // file's real length; the activity must already have registered the listener.
        shadowOf(view).setDuration(durations.get(file));
        shadowOf(view).getOnPreparedListener().onPrepared(device);
        idle();
    }

    protected static void click(Activity activity, int id) {
        View view = activity.findViewById(id);
        view.performClick();
        idle();
    }
}
