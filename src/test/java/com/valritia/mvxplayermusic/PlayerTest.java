/*
 * Exercises VideoPlayerActivity and FloatingScreenService against the two videos from AppTestBase.
 * Each player is built from the same extras the app sends: a VideoDataModel under "videoclass" and
 * a start position under "videoposition". Its VideoView is then prepared with a MediaPlayer the
 * test chooses. Tests drive controls by clicks, gestures by dispatched touch sequences and time by
 * run(). They then read back positions, visibilities, orientation, audio volume and window
 * brightness.
 */
package com.valritia.mvxplayermusic;

import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
import android.content.pm.ActivityInfo;
import android.media.AudioManager;
import android.media.MediaFormat;
import android.media.MediaPlayer;
import android.net.Uri;
import android.os.Looper;
import android.os.SystemClock;
import android.provider.Settings;
import android.view.MotionEvent;
import android.view.View;
import android.view.WindowManager;
import android.widget.SeekBar;
import android.widget.TextView;

import com.valritia.mvxplayermusic.Activity.VideoPlayerActivity;
import com.valritia.mvxplayermusic.models.VideoDataModel;
import com.valritia.mvxplayermusic.service.FloatingScreenService;
import com.valritia.mvxplayermusic.utils_project.CommonMethods;
import com.valritia.mvxplayermusic.utils_project.MyPrefrences;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.fakes.RoboMenuItem;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowSettings;
import org.robolectric.util.ReflectionHelpers;
import org.robolectric.util.ReflectionHelpers.ClassParameter;

import java.io.File;
import java.nio.file.Files;
import java.time.Duration;
import java.util.ArrayList;
import java.util.List;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

public class PlayerTest extends AppTestBase {

    /** The player, started as the app starts it, once the device has made its surface. */
    private VideoPlayerActivity player(File file, int position) throws Exception {
        // A plain MediaPlayer serves tests that need no track list.
        return player(file, position, new MediaPlayer());
    }

    private VideoPlayerActivity player(File file, int position, MediaPlayer device) throws Exception {
        return player(Robolectric.buildActivity(VideoPlayerActivity.class, playerIntent(file, position)).setup(), file, device);
    }

    private VideoPlayerActivity player(ActivityController<VideoPlayerActivity> started, File file, MediaPlayer device) {
        // Idling first lets work queued during setup run before the prepared callback fires.
        idle();
        prepare(started.get().videoView, file, device);
        return started.get();
    }

    private Intent playerIntent(File file, int position) {
        // The model is built from the media store, so the file must be one of the registered
        // videos; for an unknown path CommonMethodsTest shows the result is null.
        VideoDataModel video = CommonMethods.getDataModelFromUrl(app, file.getAbsolutePath());
        return new Intent(app, VideoPlayerActivity.class).putExtra("videoclass", video).putExtra("videoposition", position);
    }

    /** The device's player for a video that holds its own timed-text track; each added source is one more track. */
    private static class PlayerWithTextTrack extends MediaPlayer {
        /**
         * Index 0 is the video track and index 1 is the video's own text track, so the first added
         * subtitle source becomes index 2.
         */
        final List<TrackInfo> tracks = new ArrayList<>(List.of(track(TrackInfo.MEDIA_TRACK_TYPE_VIDEO), track(TrackInfo.MEDIA_TRACK_TYPE_TIMEDTEXT)));
        /**
         * Stays -1 until selectTrack is called, so a test can tell whether any track was chosen.
         */
        int selected = -1;

        private static TrackInfo track(int type) {
            // Every track gets the same subtitle format; only the type differs.
            MediaFormat format = MediaFormat.createSubtitleFormat(MediaFormat.MIMETYPE_TEXT_SUBRIP, "en");
            // TrackInfo offers no public constructor, so it is built by reflection from the type
            // and format.
            return ReflectionHelpers.callConstructor(TrackInfo.class, ClassParameter.from(int.class, type), ClassParameter.from(MediaFormat.class, format));
        }

        @Override
        public void addTimedTextSource(String path, String mimeType) {
            tracks.add(track(TrackInfo.MEDIA_TRACK_TYPE_TIMEDTEXT));
        }

        @Override
        public TrackInfo[] getTrackInfo() {
            return tracks.toArray(new TrackInfo[0]);
        }

        @Override
        public void selectTrack(int index) {
            selected = index;
        }
    }

    private static void touch(Activity activity, float fromX, float fromY, float toX, float toY) throws Exception {
        long down = SystemClock.uptimeMillis();
        activity.dispatchTouchEvent(MotionEvent.obtain(down, down, MotionEvent.ACTION_DOWN, fromX, fromY, 0));
        // A tap sends no move event, so the activity sees down and up at the same point.
        if (fromX != toX || fromY != toY) {
            activity.dispatchTouchEvent(MotionEvent.obtain(down, down + 50, MotionEvent.ACTION_MOVE, toX, toY, 0));
        }
        // The up event carries the end point and comes 60 ms after down.
        activity.dispatchTouchEvent(MotionEvent.obtain(down, down + 60, MotionEvent.ACTION_UP, toX, toY, 0));
        idle();
    }

    private static String text(Activity activity, int id) {
        return ((TextView) activity.findViewById(id)).getText().toString();
    }

    @Test
    public void playsFromGivenPositionWithControls() throws Exception {
        VideoPlayerActivity player = player(holiday, 30000);
        assertEquals("holiday.mp4", text(player, R.id.textView_Header));
        assertTrue(player.videoView.isPlaying());
        assertEquals(30000, player.videoView.getCurrentPosition());
        // 125400 ms shows as 0:02:05 in the controller's hour format, with the 0.4 s dropped.
        assertEquals("0:02:05", text(player, R.id.time_max));

        click(player, R.id.play);
        assertFalse(player.videoView.isPlaying());
        // Fast-forward adds 10 s: paused at 30000, the position lands on 40000.
        click(player, R.id.fastforward);
        assertEquals(40000, player.videoView.getCurrentPosition());
        click(player, R.id.play);
        assertTrue(player.videoView.isPlaying());
        // Paused again, so playback does not move the position between the later seeks.
        click(player, R.id.play);

        SeekBar seekBar = player.findViewById(R.id.controller_seekbar);
        // The seek bar counts seconds here: progress 120 seeks to 120000 ms.
        seekBar.setProgress(120);
        player.controller.onStopTrackingTouch(seekBar);
        assertEquals(120000, player.videoView.getCurrentPosition());
        click(player, R.id.fastforward);
        // From 120000, adding 10000 would pass the end, so the position is clamped to the length,
        // 125400.
        assertEquals(125400, player.videoView.getCurrentPosition());
        player.videoView.seekTo(4000);
        click(player, R.id.fastbackward);
        // Rewinding from 4000 ms goes no lower than 0.
        assertEquals(0, player.videoView.getCurrentPosition());
    }

    @Test
    public void nextAndPreviousFollowGalleryOrder() throws Exception {
        VideoPlayerActivity player = player(holiday, 0);
        // Gallery order puts birthday before holiday. Next from holiday therefore does nothing,
        // while previous starts a new player with birthday and finishes this one.
        click(player, R.id.next);
        assertFalse("holiday is the last video", player.isFinishing());
        click(player, R.id.previous);
        VideoDataModel previous = nextStarted(VideoPlayerActivity.class).getParcelableExtra("videoclass");
        assertEquals(birthday.getAbsolutePath(), previous.getUrl());
        assertTrue(player.isFinishing());

        player = player(birthday, 0);
        click(player, R.id.previous);
        assertFalse("birthday is the first video", player.isFinishing());
        click(player, R.id.next);
        VideoDataModel next = nextStarted(VideoPlayerActivity.class).getParcelableExtra("videoclass");
        assertEquals(holiday.getAbsolutePath(), next.getUrl());
    }

    @Test
    public void controlsHideAfterDelayAndRepeatLoopsNearTheEnd() throws Exception {
        ActivityController<VideoPlayerActivity> started = Robolectric.buildActivity(VideoPlayerActivity.class, playerIntent(holiday, 0)).setup();
        VideoPlayerActivity player = player(started, holiday, new MediaPlayer());
        View controller = player.findViewById(R.id.controller);
        player.controller.show();
        // With auto-hide on by default, four seconds without a touch hide the shown controls.
        run(Duration.ofSeconds(4));
        assertEquals(View.GONE, controller.getVisibility());
        // 124200 is 1.2 s before the end. With repeat looping on, 600 ms later playback has
        // restarted and sits under 2000 ms.
        player.videoView.seekTo(124200);
        run(Duration.ofMillis(600));
        assertTrue(player.videoView.getCurrentPosition() < 2000);

        // The running player picks up these preferences without restarting: the controls stay
        // shown, and playback runs past 124000 without looping.
        new MyPrefrences(app).set_AUTOCONTROLHIDE(false);
        new MyPrefrences(app).setISREPEATLOOPING(false);
        player.controller.show();
        player.videoView.seekTo(124200);
        run(Duration.ofSeconds(4));
        assertEquals(View.VISIBLE, controller.getVisibility());
        assertTrue(player.videoView.getCurrentPosition() > 124000);

        // A closed player's controls stop refreshing.
        String shown = text(player, R.id.time_current);
        // Taking the activity through pause, stop and destroy is what ends the repeating refresh.
        started.pause().stop().destroy();
        player.videoView.seekTo(60000);
        run(Duration.ofSeconds(1));
        assertEquals(shown, text(player, R.id.time_current));
    }

    @Test
    public void autoplayOffLeavesItPaused() throws Exception {
        // Set before the player is built, so the activity finds autoplay off when the video is
        // prepared.
        new MyPrefrences(app).setISAUTOPLAY(false);
        VideoPlayerActivity player = player(holiday, 0);
        assertFalse(player.videoView.isPlaying());
        assertFalse(player.controller.isPlaying);
    }

    @Test
    public void infoDialogLockAndRotate() throws Exception {
        VideoPlayerActivity player = player(holiday, 0);
        // The info dialog shows holiday's 2048 bytes as 2.00 KB, its extension taken from the
        // name, and the 1280x720 metadata.
        player.dialogInfo();
        Dialog info = ShadowDialog.getLatestDialog();
        assertEquals("holiday.mp4", ((TextView) info.findViewById(R.id.fragmentvideodescription_titletextview)).getText().toString());
        assertEquals("Size: 2.00 KB", ((TextView) info.findViewById(R.id.fragmentvideodescription_sizetextview)).getText().toString());
        assertEquals("Extension: mp4", ((TextView) info.findViewById(R.id.fragmentvideodescription_extentiontextview)).getText().toString());
        assertEquals("Path: " + holiday.getAbsolutePath(), ((TextView) info.findViewById(R.id.fragmentvideodescription_urltextview)).getText().toString());
        assertEquals("Resolution: 1280x720", ((TextView) info.findViewById(R.id.fragmentvideodescription_resolutiontextview)).getText().toString());

        // The lock button toggles: the first tap frees the orientation to the sensor, and the
        // second locks the current one. The rotate button then forces landscape.
        click(player, R.id.imageView_lockorientation);
        assertEquals(ActivityInfo.SCREEN_ORIENTATION_SENSOR, player.getRequestedOrientation());
        click(player, R.id.imageView_lockorientation);
        assertEquals(ActivityInfo.SCREEN_ORIENTATION_LOCKED, player.getRequestedOrientation());
        click(player, R.id.imageView_orientation);
        assertEquals(ActivityInfo.SCREEN_ORIENTATION_LANDSCAPE, player.getRequestedOrientation());
    }

    @Test
    public void gesturesSeekSetVolumeAndBrightnessAndToggleControls() throws Exception {
        VideoPlayerActivity player = player(holiday, 30000);
        // Paused, so playback does not move the position after a horizontal drag's seek.
        player.controller.pause();
        int width = player.videoView.getWidth();
        int height = player.videoView.getHeight();
        touch(player, 100, 200, 100 + width / 4f, 200);
        // A rightward drag of a quarter of the width seeks by a quarter of the 95400 ms left after
        // 30000: 30000 + 23850 = 53850.
        assertEquals(30000 + 95400 / 4, player.videoView.getCurrentPosition());
        // A leftward drag of the full width from 53850 would pass the start, so it stops at 0.
        touch(player, 300, 200, 300 - width, 200);
        assertEquals(0, player.videoView.getCurrentPosition());

        AudioManager audio = (AudioManager) app.getSystemService(Activity.AUDIO_SERVICE);
        int max = audio.getStreamMaxVolume(AudioManager.STREAM_MUSIC);
        // Vertical drags at x 300 set the music volume: a full-height upward drag reaches the
        // stream maximum, and a full downward drag mutes it, shown as "off".
        touch(player, 300, 400, 300, 400 - height);
        assertEquals(audio.getStreamMaxVolume(AudioManager.STREAM_MUSIC), audio.getStreamVolume(AudioManager.STREAM_MUSIC));
        assertEquals("100%", text(player, R.id.app_video_volume));
        touch(player, 300, 10, 300, 10 + height);
        assertEquals("off", text(player, R.id.app_video_volume));
        // Each drag starts from the volume at that moment, also after the device's keys changed it.
        touch(player, 300, 400, 300, 400 - height / 4f);
        // A quarter-height upward drag from mute gives max / 2, so a quarter of the height moves
        // half the range. For example, with a max of 15 the drag up gives 7, and from 15 the same
        // drag down gives 8.
        assertEquals(max / 2, audio.getStreamVolume(AudioManager.STREAM_MUSIC));
        audio.setStreamVolume(AudioManager.STREAM_MUSIC, max, 0);
        touch(player, 300, 10, 300, 10 + height / 4f);
        assertEquals(max - max / 2, audio.getStreamVolume(AudioManager.STREAM_MUSIC));

        // Drags at x 20 change window brightness instead: a full upward drag gives 1.0, and a full
        // downward drag gives the lowest value, shown as 1%.
        touch(player, 20, 400, 20, 400 - height);
        assertEquals(1.0f, player.getWindow().getAttributes().screenBrightness, 0.001f);
        touch(player, 20, 10, 20, 10 + height);
        assertEquals("1%", text(player, R.id.app_video_brightness));
        // The brightness box is hidden again once the up event has been handled and the looper
        // idled.
        assertEquals(View.GONE, player.findViewById(R.id.app_video_brightness_box).getVisibility());

        assertTrue(player.controller.isShowing);
        // A tap without movement toggles the controller: shown, then hidden, then shown again.
        touch(player, 160, 230, 160, 230);
        assertFalse(player.controller.isShowing);
        touch(player, 160, 230, 160, 230);
        assertTrue(player.controller.isShowing);
    }

    private Dialog pickSubtitle(VideoPlayerActivity player, String name) throws Exception {
        File subtitle = new File(folder.getRoot(), name);
        // The file holds the same short WebVTT cue whatever its extension; what the dialog shows
        // depends only on the name.
        Files.write(subtitle.toPath(), "WEBVTT\n\n00:00:01.000 --> 00:00:02.000\nHello\n".getBytes());
        player.onMenuItemClick(new RoboMenuItem(R.id.option_subtitle));
        Intent picker = shadowOf(player).getNextStartedActivityForResult().intent;
        assertEquals(Intent.ACTION_GET_CONTENT, picker.getAction());
        // The picker's result is delivered as RESULT_OK with the subtitle file's URI as data.
        shadowOf(player).receiveResult(picker, Activity.RESULT_OK, new Intent().setData(Uri.fromFile(subtitle)));
        Dialog dialog = player.subtitle_helper.dialog;
        // Only names ending in srt or vtt are accepted; any other name shows the not-supported
        // text.
        assertEquals(name.endsWith("srt") || name.endsWith("vtt") ? "File Selected : " + subtitle.getAbsolutePath()
                        : "File Selected : Not Supported ,only select srt/vtt extention subtitle files",
                ((TextView) dialog.findViewById(R.id.textView_subtitlefile)).getText().toString());
        return dialog;
    }

    @Test
    public void subtitleFilePickedShowsAndAttaches() throws Exception {
        PlayerWithTextTrack device = new PlayerWithTextTrack();
        VideoPlayerActivity player = player(holiday, 0, device);
        View shown = player.findViewById(R.id.textViewDisplaySubtitles);
        Dialog dialog = pickSubtitle(player, "holiday.srt");
        // For an srt file the settings row stays hidden; for a vtt file it is shown.
        assertEquals(View.GONE, dialog.findViewById(R.id.linearsetting).getVisibility());
        dialog.findViewById(R.id.textView_done).performClick();
        assertFalse(dialog.isShowing());
        assertEquals(View.VISIBLE, shown.getVisibility());
        // Done adds the picked file as a text source and selects its track, index 2 after the
        // video's own two.
        assertEquals("the picked file's track, not the video's own", 2, device.selected);

        dialog = pickSubtitle(player, "holiday.vtt");
        assertEquals(View.VISIBLE, dialog.findViewById(R.id.linearsetting).getVisibility());
        dialog.findViewById(R.id.textView_done).performClick();
        // After the vtt pick, done leaves the on-screen subtitle view hidden, unlike the srt pick.
        assertEquals(View.GONE, shown.getVisibility());

        dialog = pickSubtitle(player, "holiday.txt");
        // An unsupported file leaves no done button to press.
        assertEquals(View.GONE, dialog.findViewById(R.id.textView_done).getVisibility());
    }

    @Test
    public void miniScreenPlaysAtPlayerPositionAndIsControlledByTouch() throws Exception {
        VideoPlayerActivity player = player(holiday, 0);
        // The position at the moment of the menu click is where the floating screen starts.
        player.videoView.seekTo(42000);
        player.onMenuItemClick(new RoboMenuItem(R.id.option_miniscreen));
        Intent askOverlay = shadowOf(player).getNextStartedActivityForResult().intent;
        assertEquals(Settings.ACTION_MANAGE_OVERLAY_PERMISSION, askOverlay.getAction());
        ShadowSettings.setCanDrawOverlays(true);
        // The service starts and the player finishes even though the result code is
        // RESULT_CANCELED, because overlay drawing is now allowed.
        shadowOf(player).receiveResult(askOverlay, Activity.RESULT_CANCELED, null);
        Intent serviceIntent = shadowOf(app).getNextStartedService();
        assertTrue(player.isFinishing());

        // The service is built from the exact intent the player sent, and startCommand runs the
        // path that creates the window and its video.
        FloatingScreenService floating = Robolectric.buildService(FloatingScreenService.class, serviceIntent).create().startCommand(0, 1).get();
        assertEquals(holiday.getAbsolutePath(), shadowOf(floating.videoView).getVideoURIString());
        assertEquals(42000, floating.videoView.getCurrentPosition());
        assertTrue(floating.videoView.isPlaying());
        View window = (View) floating.videoView.getParent();
        long down = SystemClock.uptimeMillis();
        window.dispatchTouchEvent(MotionEvent.obtain(down, down, MotionEvent.ACTION_DOWN, 10, 10, 0));
        window.dispatchTouchEvent(MotionEvent.obtain(down, down + 50, MotionEvent.ACTION_UP, 10, 10, 0));
        // The pause is only seen after 400 ms have run.
        run(Duration.ofMillis(400));
        assertFalse(floating.videoView.isPlaying());

        window.dispatchTouchEvent(MotionEvent.obtain(down, down + 1000, MotionEvent.ACTION_DOWN, 10, 10, 0));
        window.dispatchTouchEvent(MotionEvent.obtain(down, down + 1100, MotionEvent.ACTION_MOVE, 60, 40, 0));
        WindowManager.LayoutParams params = (WindowManager.LayoutParams) window.getLayoutParams();
        // Dragging moves the window by the finger's offset: from (10,10) to (60,40) shifts it by
        // 50 and 30.
        assertEquals(50, params.x);
        assertEquals(30, params.y);

        // Expanding reopens the full player at the mini screen's position and removes the window.
        window.findViewById(R.id.imageViewchangeview).performClick();
        Intent expanded = nextStarted(VideoPlayerActivity.class);
        assertEquals(42000, expanded.getIntExtra("videoposition", 0));
        assertNull(window.getParent());

        // A fresh service from the same intent is used to test closing.
        floating = Robolectric.buildService(FloatingScreenService.class, serviceIntent).create().startCommand(0, 1).get();
        window = (View) floating.videoView.getParent();
        window.findViewById(R.id.imageViewcancel).performClick();
        assertNull(window.getParent());
        assertTrue(shadowOf(floating).isStoppedBySelf());
        // The removal check runs once more, finds the window gone and stops repeating.
        Thread.sleep(500);
        idle();
        Thread.sleep(1200);
        assertTrue(shadowOf(Looper.getMainLooper()).isIdle());
    }
}
