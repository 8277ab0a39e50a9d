/*
 * Turns touch gestures on the video player into seeking, volume changes, brightness changes and
 * showing or hiding the controller. onDown records the starting position, volume and brightness.
 * The first onScroll of a drag then locks one mode: horizontal seeks, vertical on the right half
 * sets volume, vertical on the left half sets brightness. Every later scroll measures total
 * displacement from the drag's first event and applies it to the recorded start. So values follow
 * the finger instead of adding up per event, and each slider updates its on-screen indicator in
 * the activity.
 */
package com.valritia.mvxplayermusic.listner;

import android.app.Activity;
import android.content.Context;
import android.media.AudioManager;
import android.util.Log;
import android.view.GestureDetector;
import android.view.MotionEvent;
import android.view.View;
import android.view.WindowManager;
import android.widget.ImageView;
import android.widget.TextView;
import android.widget.VideoView;

import com.valritia.mvxplayermusic.R;
import com.valritia.mvxplayermusic.customViews.CustomMediaController;

public class VideoplayerGestureListener extends GestureDetector.SimpleOnGestureListener {
    private AudioManager audioManager;
    /**
     * 最大声音
     */
    private int mMaxVolume;
    /**
     * 当前声音
     */
    private int volume = -1;
    /**
     * 当前亮度
     */
    private float brightness = -1;
    /**
     * Set on each onDown and cleared by the first scroll, which fixes toSeek and volumeControl for
     * the rest of that drag.
     */
    private boolean firstTouch;
    private boolean volumeControl;
    private boolean toSeek;
    private CustomMediaController controller;
    private VideoView videoView;
    private Activity activity;
    private long newPosition = -1;
    /**
     * Playback position in ms taken at onDown, and the base for every seek offset.
     */
    long position;

    public VideoplayerGestureListener(Activity activity,VideoView videoView,CustomMediaController controller){
        this.activity=activity;
        this.controller=controller;
        this.videoView=videoView;
        audioManager = (AudioManager) activity.getSystemService(Context.AUDIO_SERVICE);
        // Volume changes are offsets from this level. It is read again at each onDown.
        volume = audioManager.getStreamVolume(AudioManager.STREAM_MUSIC);
        mMaxVolume = audioManager.getStreamMaxVolume(AudioManager.STREAM_MUSIC);
    }

    /**
     * Compares screen coordinates, and the bounds are inclusive. A view at (100,200) sized 50x40
     * covers x 100 to 149 and y 200 to 239. A null or zero-sized view counts as not hit.
     */
    public static boolean touchWithinBounds(MotionEvent motionEvent,View view)
    {
        if (motionEvent == null || view == null || view.getWidth() == 0 || view.getHeight() == 0)
            return false;
        int location[] = new int[2];
        view.getLocationOnScreen(location);
        int xmin = location[0];
        int xmax = location[0] + view.getWidth() - 1;
        int ymin = location[1];
        int ymax = location[1] + view.getHeight() - 1;

        if (motionEvent.getRawX() > xmax || motionEvent.getRawX() < xmin
                || motionEvent.getRawY() > ymax
                || motionEvent.getRawY() < ymin) {
            return false;
        }
        return true;
    }
    @Override
    public boolean onDown(MotionEvent e) {
        // Marks a new gesture so the first scroll picks its mode. Also snapshots the playback
        // position and the volume, and drops the brightness reading, so each drag is relative to
        // the state where the finger went down.
        firstTouch = true;
        position = videoView.getCurrentPosition();
        volume = audioManager.getStreamVolume(AudioManager.STREAM_MUSIC);
        brightness = -1;
        return super.onDown(e);
    }

    @Override
    public boolean onScroll(MotionEvent e1, MotionEvent e2, float distanceX, float distanceY) {
        // Either event can be null, so the gesture is ignored then.
        if(e1==null || e2==null)
            return false;
        float mOldX = e1.getX();
        // y is positive when the finger moves up, and x is positive when it moves left, both
        // measured from where the drag began.
        float y = e1.getY() - e2.getY();
        float x = mOldX - e2.getX();
        if (firstTouch) {
            // The first step's own deltas pick the mode, and a tie goes to seeking.
            toSeek = Math.abs(distanceX) >= Math.abs(distanceY);
            // The half is judged against the display width, not the video view width.
            volumeControl = mOldX > activity.getResources().getDisplayMetrics().widthPixels * 0.5f;
            firstTouch = false;
        }
        if (toSeek) {
            //视频滑动
            onProgressSlide(-x / videoView.getWidth());
        } else {
            // The divisor is integer half-height. With an 800 px view, dragging up 200 px gives
            // 0.5, and dragging down gives a negative value.
            float percent = y / (videoView.getHeight() / 2);
            if (volumeControl) {
                onVolumeSlide(percent);
            } else {
                onBrightnessSlide(percent);
            }
        }
        return super.onScroll(e1, e2, distanceX, distanceY);
    }

    /**
     * 滑动改变声音大小
     *
     * @param percent
     */
    private void onVolumeSlide(float percent) {
        // Covers the initial -1 so the sum below starts from 0.
        if (volume < 0) {
            volume = 0;
        }

        // 变更声音
        int index = (int) (percent * mMaxVolume) + volume;
        // Worked case: max 15, start 5, percent 0.5 gives 7+5=12. Results are clamped to 0..max.
        if (index > mMaxVolume)
            index = mMaxVolume;
        else if (index < 0)
            index = 0;

        // Flag 0 changes the level without the system volume panel.
        audioManager.setStreamVolume(AudioManager.STREAM_MUSIC, index, 0);

        // 变更进度条
        int i = (int) (index * 1.0 / mMaxVolume * 100);
        // 12 of 15 shows "80%". A level of 0 shows "off" and the muted icon.
        String s = i + "%";
        if (i == 0) {
            s = "off";
        }
        // 显示

        ((ImageView) activity.findViewById((R.id.app_video_volume_icon))).setImageResource(i==0?R.drawable.ic_volume_off_white_36dp:R.drawable.ic_volume_up_white_36dp);
        // Only one indicator box is visible at a time.
        activity.findViewById(R.id.app_video_brightness_box).setVisibility(View.GONE);
        activity.findViewById(R.id.app_video_volume_box).setVisibility(View.VISIBLE);
        activity.findViewById(R.id.app_video_volume_box).setVisibility(View.VISIBLE);
        ((TextView) activity.findViewById(R.id.app_video_volume)).setText(s);
        activity.findViewById(R.id.app_video_volume).setVisibility(View.VISIBLE);
    }

    /**
     * 滑动改变亮度
     * @param percent
     */
    private void onBrightnessSlide(float percent) {
        // Read from the window on the first slide of each gesture. A negative window value means no
        // override, so it and zero start from 0.5.
        if (brightness < 0) {
            brightness = activity.getWindow().getAttributes().screenBrightness;
            if (brightness <= 0.00f)
                brightness = 0.50f;
            if (brightness < 0.01f)
                brightness = 0.01f;

        }
        Log.d(this.getClass().getSimpleName(), "brightness:" + brightness + ",percent:" + percent);

        activity.findViewById( R.id.app_video_brightness_box ).setVisibility(View.VISIBLE);
        WindowManager.LayoutParams lpa = activity.getWindow().getAttributes();
        // Snapshot 0.5 plus percent 0.3 gives 0.8, shown as "80%". The 0.01 floor keeps a real
        // override, since a negative value would hand brightness back to the system.
        lpa.screenBrightness = brightness + percent;
        if (lpa.screenBrightness > 1.0f)
            lpa.screenBrightness = 1.0f;
        else if (lpa.screenBrightness < 0.01f)
            lpa.screenBrightness = 0.01f;
        ((TextView)activity.findViewById(R.id.app_video_brightness)).setText(((int) (lpa.screenBrightness * 100)) + "%");


        // The brightness change takes effect only once the attributes are set back on the window.
        activity.getWindow().setAttributes(lpa);

    }

    /**
     * 滑动改变播放进度
     * @param percent
     *
     */
    private void onProgressSlide(float percent) {
        long duration = videoView.getDuration();
        // A full-width drag moves at most 100 s, or the remaining time if less. From 60 s of 300
        // s, a half-width drag right gives +50 s to 110 s, and left gives -50 s to 10 s.
        long delta = (long) (Math.min(1000*100, duration-position) * percent);
        long target = delta + position;

        if (target > duration)
            target = duration;
        else if (target <= 0) {
            // Past the start, delta is reset so the seek lands exactly at 0.
            delta = -position;
            target = 0;
        }

        // The cast applies to delta before dividing, and offsets under one second neither seek nor
        // update the labels.
        int seconds = (int) delta / 1000;
        if (seconds != 0) {
            activity.findViewById(R.id.app_video_fastForward_box).setVisibility(View.VISIBLE);
            String text = (seconds > 0 ? "+" : "") + seconds;
            ((TextView)activity.findViewById(R.id.app_video_fastForward)).setText(text + "s");
            ((TextView) activity.findViewById(R.id.app_video_fastForward_target)).setText(generateTime(target) + "/");
            ((TextView) activity.findViewById(R.id.app_video_fastForward_all)).setText( generateTime(duration));
            // Seeks to the start snapshot plus the offset, so repeated scroll events do not stack.
            videoView.seekTo((int) (position+delta));
        }
    }

    private String generateTime(long position) {
        // 3725000 ms gives "01:02:05", and 125000 ms gives "02:05", because hours are shown only
        // when non-zero.
        int totalSeconds = (int) (position / 1000);

        int seconds = totalSeconds % 60;
        int minutes = (totalSeconds / 60) % 60;
        int hours = totalSeconds / 3600;

        return hours > 0 ? String.format("%02d:%02d:%02d", hours, minutes, seconds) : String.format("%02d:%02d", minutes, seconds);
    }

    /**
     * 单击屏幕
     */
    @Override
    public boolean onSingleTapUp(MotionEvent e) {
        // Taps on the controller or title bar are left to their own buttons, and any other tap
        // toggles the controller.
        if (!touchWithinBounds(e,activity.findViewById(R.id.controller)) && !touchWithinBounds(e,activity.findViewById(R.id.titlebar))) {
            if (controller.isShowing)
                controller.hide();
            else
                controller.show();
        }
        // false keeps the tap from counting as consumed.
        return false;
    }

}
