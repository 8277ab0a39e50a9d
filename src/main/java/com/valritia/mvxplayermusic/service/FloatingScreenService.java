/*
 * Shows a video in a draggable, pinch-resizable overlay window while the app is in the background.
 * onCreate builds the window params from screen density, inflates the layout, and adds it to the
 * WindowManager. It then creates the scale and tap detectors that the touch listener feeds.
 * onStartCommand loads the video and start position from the intent. The cancel button ends the
 * overlay. The expand button hands the video and current position to VideoPlayerActivity and stops
 * the service. stopViewDisplay keeps removing the view on the main thread until it is detached.
 */
package com.valritia.mvxplayermusic.service;

import android.app.Service;
import android.content.Context;
import android.content.Intent;
import android.graphics.PixelFormat;
import android.net.Uri;
import android.os.Build;
import android.os.Handler;
import android.os.IBinder;
import android.view.GestureDetector;
import android.view.LayoutInflater;
import android.view.MotionEvent;
import android.view.ScaleGestureDetector;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.widget.ImageView;
import android.widget.LinearLayout;

import com.valritia.mvxplayermusic.Activity.VideoPlayerActivity;
import com.valritia.mvxplayermusic.R;
import com.valritia.mvxplayermusic.customViews.VodView;
import com.valritia.mvxplayermusic.listner.MiniScreenScaleGestureListner;
import com.valritia.mvxplayermusic.listner.MiniScreenSimpleGestureListener;
import com.valritia.mvxplayermusic.models.VideoDataModel;
import com.valritia.mvxplayermusic.utils_project.MyPrefrences;

import java.util.concurrent.Executors;
import java.util.concurrent.ScheduledExecutorService;
import java.util.concurrent.TimeUnit;

public class FloatingScreenService extends Service {
    /**
     * Raw screen coordinates of the finger at ACTION_DOWN.
     */
    float touchedx, touchedy;
    WindowManager wm;
    ViewGroup mTopView;
    WindowManager.LayoutParams params;
    LayoutInflater li;
    ImageView imageViewcancel, imageViewchangeview, imageVieworientation, imageViewminiscreenplaypause;
    public Handler mUiHandler;
    public VodView videoView;
    /**
     * Window origin at ACTION_DOWN, the base the drag offsets add to.
     */
    int x_cood, y_cood;
    LinearLayout linearoption;
    public ScaleGestureDetector mScaleGestureDetector;
    public GestureDetector mGestureDetector;
    /**
     * Defaults only; getDensityName replaces them in onCreate.
     */
    int height = 420, width = 650;
    MyPrefrences myPrefrences;


    @Override
    public void onCreate() {
        super.onCreate();
        // Created on the main thread in onCreate, so posts from other threads run there.
        mUiHandler = new Handler();
        x_cood = 0;
        y_cood = 0;
        myPrefrences = new MyPrefrences(getApplicationContext());
        // Must run before addView, because it creates the params that addView uses.
        getDensityName(this);
        wm = (WindowManager) getSystemService(WINDOW_SERVICE);
        li = (LayoutInflater) getSystemService(Context.LAYOUT_INFLATER_SERVICE);
        mTopView = (ViewGroup) li.inflate(R.layout.service_floatingscreen, null);
        imageViewcancel = mTopView.findViewById(R.id.imageViewcancel);
        imageViewchangeview = mTopView.findViewById(R.id.imageViewchangeview);
        imageVieworientation = mTopView.findViewById(R.id.imageVieworientation);
        videoView = mTopView.findViewById(R.id.fragmentvideoplayer_videoview);
        linearoption = mTopView.findViewById(R.id.linearoption);
        imageViewminiscreenplaypause = mTopView.findViewById(R.id.imageViewminiscreenplaypause);
        linearoption.setVisibility(View.VISIBLE);
        // The window type in params needs overlay permission, otherwise addView fails.
        wm.addView(mTopView, params);
        // Created after addView, because the inflated root had no parent and so had no layout
        // params before that.
        mScaleGestureDetector = new ScaleGestureDetector(this, new MiniScreenScaleGestureListner(mTopView.getLayoutParams(), videoView, this));
        mGestureDetector = new GestureDetector(this, new MiniScreenSimpleGestureListener(getApplicationContext(), videoView, imageViewminiscreenplaypause));
        settingthings();

    }

    private void getDensityName(Context context) {
        // Pixel sizes by density bucket: 3 and above gives 650x420, 2 gives 550x320, 1.5 gives
        // 450x220, and 1 gives 350x120. Densities below 1 fall back to 650x420.
        double density = context.getResources().getDisplayMetrics().density;
        if (density >= 4.0) {
            width = 650;
            height = 420;
        } else if (density >= 3.0) {
            width = 650;
            height = 420;
        } else if (density >= 2.0) {
            width = 550;
            height = 320;
        } else if (density >= 1.5) {
            width = 450;
            height = 220;

        } else if (density >= 1.0) {
            width = 350;
            height = 120;

        } else {
            width = 650;
            height = 420;
        }
        System.out.println(height + " " + width);
        // NOT_FOCUSABLE keeps key input in other windows, and NOT_TOUCH_MODAL passes touches
        // outside the overlay to the windows behind it.
        params = new WindowManager.LayoutParams(
                width, height,
                (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O ? WindowManager.LayoutParams.TYPE_APPLICATION_OVERLAY : WindowManager.LayoutParams.TYPE_SYSTEM_ALERT),
                WindowManager.LayoutParams.FLAG_NOT_FOCUSABLE | WindowManager.LayoutParams.FLAG_NOT_TOUCH_MODAL,
                PixelFormat.TRANSLUCENT);

    }

    public void settingthings() {
        imageVieworientation.setVisibility(View.GONE);
        imageViewcancel.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The view is removed at once, and the scheduled removal then finds no parent and
                // shuts down on its first tick.
                wm.removeView(mTopView);
                stopViewDisplay();
                stopSelf();
            }
        });
        imageViewchangeview.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Intent intent = new Intent(FloatingScreenService.this, VideoPlayerActivity.class);
                intent.putExtra("videoclass", video);
                intent.putExtra("videoposition", videoView.getCurrentPosition());
                // Starting an activity from a Service context requires a new task.
                intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                startActivity(intent);
                // The position was read above, before the view is removed.
                wm.removeView(mTopView);
                getApplicationContext().stopService(new Intent(getApplicationContext(), FloatingScreenService.class));
            }
        });


        // tempparams is the same object as params, so drags move the window the service created.
        mTopView.setOnTouchListener(new View.OnTouchListener() {
            WindowManager.LayoutParams tempparams = params;

            @Override
            public boolean onTouch(View v, MotionEvent event) {
                // Both detectors see every event, so taps and pinches work alongside the drag
                // handling below.
                mGestureDetector.onTouchEvent(event);
                mScaleGestureDetector.onTouchEvent(event);
                switch (event.getAction()) {
                    case MotionEvent.ACTION_DOWN:
                        x_cood = tempparams.x;
                        y_cood = tempparams.y;
                        touchedx = event.getRawX();
                        touchedy = event.getRawY();
                        break;

                    case MotionEvent.ACTION_UP:
                        // The option row is hidden while dragging and shown again on release.
                        linearoption.setVisibility(View.VISIBLE);
                        break;
                    case MotionEvent.ACTION_MOVE:
                        // Raw coordinates are used because the view moves under the finger. A
                        // window at (100,50) with touch-down at (300,400), moved to (350,380),
                        // goes to (150,30).
                        tempparams.x = (int) (x_cood + (event.getRawX() - touchedx));
                        tempparams.y = (int) (y_cood + (event.getRawY() - touchedy));
                        wm.updateViewLayout(mTopView, tempparams);
                        linearoption.setVisibility(View.INVISIBLE);
                        break;
                }
                // Returning true keeps the rest of the gesture coming to this listener.
                return true;
            }
        });
    }



    @Override
    public IBinder onBind(Intent intent) {
        // The service can be started but not bound.
        return null;
    }

    @Override
    public void onTaskRemoved(Intent rootIntent) {
        System.out.println("onTaskRemoved called");
        super.onTaskRemoved(rootIntent);
        // The overlay goes away when the app's task is swiped from recents.
        stopViewDisplay();
        stopSelf();
    }

    /**
     * Kept so the expand button can pass the same video back to the player.
     */
    VideoDataModel video;

    @Override
    public int onStartCommand(Intent intent, int flags, int startId) {
        if (intent != null) {
            // Without extras the service keeps whatever is already loaded.
            if (intent.getParcelableExtra("videoclass") != null) {
                video = intent.getParcelableExtra("videoclass");
                int videoposition = intent.getIntExtra("videoposition", 0);
                if (video != null) {
                    if (video.getUrl() != null) {
                        videoView.setVideoURI(Uri.parse(video.getUrl()));
                        videoView.start();
                        // The start position defaults to 0 when no videoposition extra is sent.
                        videoView.seekTo(videoposition);
                    }
                }
            }
        }
        return super.onStartCommand(intent, flags, startId);
    }

    /**
     * Every second, starting now, a removal is posted to the main thread through mUiHandler. The
     * parent check stops a repeat removal of a view already gone, and once it is gone the
     * scheduler is shut down.
     */
    public void stopViewDisplay() {
        // A single-thread scheduler is used only to time the retries, while the removal itself is
        // posted to the main thread.
        final ScheduledExecutorService scheduler = Executors.newScheduledThreadPool(1);
        scheduler.scheduleAtFixedRate(new Runnable() {
            @Override
            public void run() {
                mUiHandler.post(new Runnable() {
                    @Override
                    public void run() {
                        // The null check covers the case where the view was never inflated.
                        if (mTopView == null) return;
                        if (mTopView.getParent() != null) {
                            wm.removeView(mTopView);
                        } else {
                            scheduler.shutdown();
                        }
                    }
                });
            }
        }, 0, 1, TimeUnit.SECONDS);
    }

}
