/*
 * The on-screen playback controls of a player activity are driven from here. The constructor finds
 * the title bar, controller bar, buttons and seek bar in the activity's layout and wires their
 * listeners. It then starts a 500 ms polling loop that copies the VodView's position into the time
 * label, the seek bar and the play icon. The seek bar counts whole seconds while the player counts
 * milliseconds. show and hide slide the two bars with translate animations and switch the system
 * UI flags, and show can schedule an automatic hide. Previous and next are handed to
 * MediaPlayer_Helper together with the current video model.
 */
package com.valritia.mvxplayermusic.customViews;

import android.app.Activity;
import android.os.Handler;
import android.view.View;
import android.view.animation.TranslateAnimation;
import android.widget.ImageButton;
import android.widget.LinearLayout;
import android.widget.SeekBar;
import android.widget.TextView;

import com.valritia.mvxplayermusic.Helper.MediaPlayer_Helper;
import com.valritia.mvxplayermusic.R;
import com.valritia.mvxplayermusic.models.VideoDataModel;
import com.valritia.mvxplayermusic.utils_project.CommonMethods;
import com.valritia.mvxplayermusic.utils_project.MyPrefrences;

public class CustomMediaController implements View.OnClickListener, SeekBar.OnSeekBarChangeListener {
    /**
     * Used by show only when the auto-hide preference is on.
     */
    private static final int AUTO_HIDE_DELAY_MILLIS = 3500;
    /**
     * Mirrors the last play or pause call, not the player's own state. It decides the icon and
     * what a tap on play does.
     */
    public boolean isPlaying = true;
    public boolean isShowing = true;
    Activity activity;
    VodView videoView;
    View controllerView;
    TextView time_current, time_max;
    SeekBar controller_seekbar;
    ImageButton previous, fastbackward, play, fastforward, next;
    Handler handler;
    Runnable runnable;
    private LinearLayout titlebar;
    private Handler mHandler = new Handler();
    /**
     * Checking isShowing means a hide that fires after the bars were already hidden does nothing.
     */
    private final Runnable mHideRunnable = new Runnable() {
        @Override
        public void run() {
            if (isShowing) {
                hide();
            }
        }
    };
    private VideoDataModel videoDataModel;
    private MediaPlayer_Helper mediaPlayer_helper;
    private TranslateAnimation titleUpWardAnimate, titleDownWardAnimate, controllerUpWardAnimate, controllerDownWardAnimate;
    private MyPrefrences myPrefrences;

    public CustomMediaController(Activity activity, VideoDataModel videoDataModel, VodView videoView) {
        this.activity = activity;
        this.videoDataModel = videoDataModel;
        this.videoView = videoView;
        myPrefrences = new MyPrefrences(activity);
        mediaPlayer_helper = new MediaPlayer_Helper(activity);
        titlebar = activity.findViewById(R.id.titlebar);
        // Order matters: init finds the views, setting uses them and applies the autoplay
        // preference, and only then does polling start.
        init();
        setting();
        secondTick();

    }

    public void init() {
        controllerView = activity.findViewById(R.id.controller);
        time_current = activity.findViewById(R.id.time_current);
        time_max = activity.findViewById(R.id.time_max);
        controller_seekbar = activity.findViewById(R.id.controller_seekbar);
        previous = activity.findViewById(R.id.previous);
        fastbackward = activity.findViewById(R.id.fastbackward);
        play = activity.findViewById(R.id.play);
        fastforward = activity.findViewById(R.id.fastforward);
        next = activity.findViewById(R.id.next);

        // Slide distances are the bar heights at the moment init runs; they are not reread when
        // the layout changes.
        titleUpWardAnimate = new TranslateAnimation(0, 0, 0, -titlebar.getHeight());
        titleDownWardAnimate = new TranslateAnimation(0, 0, -titlebar.getHeight(), 0);
        controllerUpWardAnimate = new TranslateAnimation(0, 0, controllerView.getHeight(), 0);
        controllerDownWardAnimate = new TranslateAnimation(0, 0, 0, controllerView.getHeight());

    }

    public void setting() {
        // Duration is in milliseconds and the seek bar is in whole seconds: 125,400 ms gives a
        // maximum of 125.
        time_max.setText(CommonMethods.getDurationForController(videoView.getDuration()));
        controller_seekbar.setMax((videoView.getDuration() / 1000));
        controller_seekbar.setOnSeekBarChangeListener(this);
        previous.setOnClickListener(this);
        next.setOnClickListener(this);
        fastbackward.setOnClickListener(this);
        fastforward.setOnClickListener(this);
        play.setOnClickListener(this);

        // Autoplay preference decides whether playback starts at once or the player stays paused.
        if (myPrefrences.getISAUTOPLAY()) {
            play();
        } else {
            pause();
        }
    }

    private void secondTick() {
        handler = new Handler();
        runnable = new Runnable() {
            @Override
            public void run() {
                // Reschedules itself every 500 ms to refresh the time, the seek bar and the play
                // icon, until the player is destroyed.
                if (activity.isDestroyed()) return;
                // The next tick is scheduled before the update runs, so the loop keeps its 500 ms
                // pace.
                handler.postDelayed(this, 500);
                updateView();
            }
        };
        // A zero delay runs the first update on the next pass of the main loop.
        handler.postDelayed(runnable, 0);
    }

    public void updateView() {
        time_current.setText(CommonMethods.getDurationForController((videoView.getCurrentPosition())));
        controller_seekbar.setProgress(videoView.getCurrentPosition() / 1000);
        play.setImageResource(isPlaying ? R.drawable.pause : R.drawable.play);
        // With a duration of 125,400 ms, the limit is 125 − 1 = 124 seconds. Once the position
        // reaches 124 s and repeat is on, playback jumps back to 0, up to about a second before
        // the real end.
        if ((videoView.getCurrentPosition() / 1000) >= ((videoView.getDuration() / 1000)-1) && myPrefrences.getISREPEATLOOPING())
            videoView.seekTo(0);
    }

    @Override
    public void onClick(View view) {
        int id = view.getId();

        // The ids are distinct, so at most one of these separate checks matches a click.
        if (id == R.id.previous) {
            onPreviousClick();
        }
        if (id == R.id.next) {
            onNextClick();
        }
        if (id == R.id.fastbackward) {
            onFastBackWard();
        }
        if (id == R.id.fastforward) {
            onFastForward();
        }
        if (id == R.id.play) {
            if (isPlaying) pause();
            else play();
        }
    }

    /**
     * The icon changes on the next polling tick, not here.
     */
    public void play() {
        videoView.start();
        isPlaying = true;
    }

    public void pause() {
        videoView.pause();
        isPlaying = false;
    }

    public void show() {
        // Only layout-stable and immersive are kept, which clears the fullscreen and
        // hide-navigation flags that hide set.
        activity.getWindow().getDecorView().setSystemUiVisibility(View.SYSTEM_UI_FLAG_LAYOUT_STABLE | View.SYSTEM_UI_FLAG_IMMERSIVE);
        slideAnim(titleDownWardAnimate, titlebar, false);
        slideAnim(controllerUpWardAnimate, controllerView, false);
        // Without the preference, the bars stay until hide is called.
        if (myPrefrences.getAUTOCONTROLHIDE()) {
            delayedHide(AUTO_HIDE_DELAY_MILLIS);
        }
        isShowing = true;
    }

    public void hide() {
        // Sticky immersive lets a swipe show the system bars briefly, after which they hide again
        // on their own.
        activity.getWindow().getDecorView().setSystemUiVisibility(
                View.SYSTEM_UI_FLAG_LAYOUT_STABLE
                        | View.SYSTEM_UI_FLAG_LAYOUT_HIDE_NAVIGATION
                        | View.SYSTEM_UI_FLAG_HIDE_NAVIGATION
                        | View.SYSTEM_UI_FLAG_LAYOUT_FULLSCREEN
                        | View.SYSTEM_UI_FLAG_FULLSCREEN
                        | View.SYSTEM_UI_FLAG_IMMERSIVE_STICKY);
        slideAnim(titleUpWardAnimate, titlebar, true);
        slideAnim(controllerDownWardAnimate, controllerView, true);
        isShowing = false;
    }

    public void onFastForward() {
        // Ten seconds forward, clamped to the duration. At 118,000 of 125,400 ms, 128,000 is past
        // the end, so the seek goes to 125,400.
        int seek = videoView.getCurrentPosition() + 10000;
        if (seek < videoView.getDuration()) {
            videoView.seekTo(seek);
        } else {
            videoView.seekTo(videoView.getDuration());
        }
    }

    public void onFastBackWard() {
        // Ten seconds back, clamped to 0. At 4,000 ms, −6,000 is not above 0, so the seek goes to
        // 0.
        int seek = videoView.getCurrentPosition() - 10000;
        if (seek > 0) {
            videoView.seekTo(seek);
        } else {
            videoView.seekTo(0);
        }
    }

    public void onPreviousClick() {
        mediaPlayer_helper.preVideoPlay(activity, videoDataModel);
    }

    public void onNextClick() {
        mediaPlayer_helper.nextVideoPlay(activity, videoDataModel);
    }

    private void delayedHide(int delayMillis) {
        // Removing the pending hide first makes each show restart the full delay instead of
        // stacking hides.
        mHandler.removeCallbacks(mHideRunnable);
        mHandler.postDelayed(mHideRunnable, delayMillis);
    }

    /**
     * true hides the view and false shows it. Visibility is set before the 500 ms animation
     * starts.
     */
    public void slideAnim(TranslateAnimation anim, View view, boolean set) {
        if (set)
            view.setVisibility(View.GONE);
        else
            view.setVisibility(View.VISIBLE);
        anim.setDuration(500);
        view.startAnimation(anim);
    }


    @Override
    public void onProgressChanged(SeekBar seekBar, int i, boolean b) {

    }

    @Override
    public void onStartTrackingTouch(SeekBar seekBar) {

    }

    @Override
    public void onStopTrackingTouch(SeekBar seekBar) {
        // Seeks only when the thumb is released, since onProgressChanged is empty. Progress 42
        // seeks to 42,000 ms, so a seek always lands on a whole second.
        videoView.seekTo(seekBar.getProgress() * 1000);
    }
}
