/*
 * Full-screen player for one VideoDataModel, received in the "videoclass" extra with a start
 * offset in "videoposition". initialize reads the extras, and finishes if the model is missing,
 * then lanchVideo sets the URI. When the video is prepared, playback seeks and starts, and the
 * controller, subtitle helper and gesture objects are created once. Touches reach the gesture
 * detector only after that point. Clicks and the popup menu handle orientation, subtitles, an info
 * dialog and a mini-screen mode. The mini-screen mode gets the overlay permission first, then
 * passes the current position and model to FloatingScreenService and finishes.
 */
package com.valritia.mvxplayermusic.Activity;

import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
import android.content.pm.ActivityInfo;
import android.content.res.Configuration;
import android.graphics.Bitmap;
import android.media.MediaMetadataRetriever;
import android.media.MediaPlayer;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.provider.Settings;
import android.util.DisplayMetrics;
import android.view.GestureDetector;
import android.view.MenuItem;
import android.view.MotionEvent;
import android.view.View;
import android.view.Window;
import android.widget.ImageView;
import android.widget.TextView;
import android.widget.Toast;

import androidx.appcompat.app.AppCompatActivity;
import androidx.appcompat.widget.PopupMenu;

import com.valritia.mvxplayermusic.Helper.Subtitle_Helper;
import com.valritia.mvxplayermusic.R;
import com.valritia.mvxplayermusic.customViews.CustomMediaController;
import com.valritia.mvxplayermusic.customViews.VodView;
import com.valritia.mvxplayermusic.listner.VideoplayerGestureListener;
import com.valritia.mvxplayermusic.models.VideoDataModel;
import com.valritia.mvxplayermusic.service.FloatingScreenService;
import com.valritia.mvxplayermusic.service.FloatingScreenServicesExtra;
import com.valritia.mvxplayermusic.utils_project.AppConstants;
import com.valritia.mvxplayermusic.utils_project.CommonMethods;

public class VideoPlayerActivity extends AppCompatActivity implements View.OnClickListener, PopupMenu.OnMenuItemClickListener {
    public VodView videoView;
    public CustomMediaController controller;
    /**
     * Null until the first onPrepared, which also creates the subtitle helper around it.
     */
    public MediaPlayer mediaPlayer;
    public Subtitle_Helper subtitle_helper;
    public VideoplayerGestureListener videoplayerGestureListener;
    public GestureDetector gestureDetector;
    /**
     * Start offset from the "videoposition" extra, default 0, applied with seekTo in every
     * onPrepared.
     */
    public int position = 0;
    public VideoDataModel videoDataModel;
    private ImageView imageView_orientation;
    private TextView textView_Header;
    /**
     * Holds the launch intent at first; startservicesfunc reuses the field for the service intent.
     */
    private Intent intent;
    private TextView textViewDisplaySubtitles;
    /**
     * Starts true, but refreshLock is not called at startup. The first tap on the lock icon sets
     * it false and switches to sensor orientation.
     */
    private boolean isLocked = true;
    private ImageView imageView_lockorientation;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_video_player);
        initialize();
    }

    @Override
    public void onBackPressed() {
        super.onBackPressed();
        finish();
    }

    public void initialize() {
        intent = getIntent();
        textView_Header = findViewById(R.id.textView_Header);
        imageView_lockorientation = findViewById(R.id.imageView_lockorientation);
        imageView_orientation = findViewById(R.id.imageView_orientation);
        videoView = findViewById(R.id.fragmentvideoplayer_videoview);
        textViewDisplaySubtitles = findViewById(R.id.textViewDisplaySubtitles);
        if (intent != null) {
            position = intent.getIntExtra("videoposition", 0);
            videoDataModel = intent.getParcelableExtra("videoclass");
            // Returning right after finish keeps lanchVideo from running with a null model.
            if (videoDataModel == null) {
                finish();
                return;
            }
            textView_Header = findViewById(R.id.textView_Header);

            textView_Header.setText(videoDataModel.getTitle());

            lanchVideo();
        }
    }

    @Override
    public boolean dispatchTouchEvent(MotionEvent event) {

        // The detector exists only after onPrepared, so earlier touches go straight to the normal
        // dispatch.
        if (gestureDetector != null) {

            if (event != null) {
                gestureDetector.onTouchEvent(event);
                // When a finger lifts, all three gesture feedback boxes (seek, brightness, volume)
                // are hidden. The event still reaches super afterwards, so ordinary clicks keep
                // working.
                if (event.getAction() == MotionEvent.ACTION_UP) {
                    findViewById(R.id.app_video_fastForward_box).setVisibility(View.GONE);
                    findViewById(R.id.app_video_brightness_box).setVisibility(View.GONE);
                    findViewById(R.id.app_video_volume_box).setVisibility(View.GONE);
                }
            }
        }
        return super.dispatchTouchEvent(event);
    }

    public void showMenuOptions(View view) {
        PopupMenu popup = new PopupMenu(this, view);
        (popup).getMenuInflater().inflate(R.menu.videoplayeractivity_options, popup.getMenu());
        popup.setOnMenuItemClickListener(this);
        popup.show();
    }

    public void dialogInfo() {
        final Dialog dialog = new Dialog(this);
        dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
        dialog.setContentView(R.layout.dialog_videodescription);
        View button = dialog.findViewById(R.id.buttoncancel);

        button.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {

                dialog.dismiss();
            }
        });
        dialog.show();
        TextView title = dialog.findViewById(R.id.fragmentvideodescription_titletextview);
        title.setText(videoDataModel.getTitle());
        TextView duration = dialog.findViewById(R.id.fragmentvideodescription_durationtextview);
        // The duration comes from the view at the moment the dialog opens and is formatted by
        // CommonMethods.getDuration.
        duration.setText(getResources().getString(R.string.Duration) + CommonMethods.getDuration(videoView.getDuration()));
        TextView extantion = dialog.findViewById(R.id.fragmentvideodescription_extentiontextview);
        extantion.setText(getResources().getString(R.string.Extention) + videoDataModel.getExtention());
        TextView size = dialog.findViewById(R.id.fragmentvideodescription_sizetextview);
        size.setText(getResources().getString(R.string.Size) + videoDataModel.getSize());
        TextView url = dialog.findViewById(R.id.fragmentvideodescription_urltextview);
        url.setText(getResources().getString(R.string.url) + videoDataModel.getUrl());
        TextView resolution = dialog.findViewById(R.id.fragmentvideodescription_resolutiontextview);
        resolution.setText(getResources().getString(R.string.Resolution) + videoDataModel.getResolution());


    }

    public void lanchVideo() {
        DisplayMetrics dm = new DisplayMetrics();
        this.getWindowManager().getDefaultDisplay().getMetrics(dm);

        // Fixes the surface to the screen's pixel size as measured at launch.
        videoView.getHolder().setFixedSize(dm.widthPixels, dm.heightPixels);

        try {
            if (intent != null) {
                videoView.setVideoURI(Uri.parse(videoDataModel.getUrl()));
                videoView.setOnPreparedListener(new MediaPlayer.OnPreparedListener() {
                    @Override
                    public void onPrepared(MediaPlayer mp) {
                        mediaPlayer = mp;
                        // Each prepare seeks to the start offset from the intent, not to the last
                        // played position.
                        videoView.seekTo(position);
                        videoView.start();

                        // The helpers are built only once. If prepare fires again, the existing
                        // controller is paused instead of being recreated.
                        if (controller == null)
                            controller = new CustomMediaController(VideoPlayerActivity.this, videoDataModel, videoView);
                        else
                            controller.pause();
                        if (subtitle_helper == null) {
                            subtitle_helper = new Subtitle_Helper(VideoPlayerActivity.this, mediaPlayer);
                        }
                        if (videoplayerGestureListener == null) {
                            videoplayerGestureListener = new VideoplayerGestureListener(VideoPlayerActivity.this, videoView, controller);
                        }
                        if (gestureDetector == null) {
                            gestureDetector = new GestureDetector(VideoPlayerActivity.this, videoplayerGestureListener);

                        }


                    }
                });
                videoView.setOnCompletionListener(new MediaPlayer.OnCompletionListener() {
                    @Override
                    public void onCompletion(MediaPlayer mp) {

                        // At the end of playback, the controller is shown in its paused state so
                        // the user can replay or leave.
                        if (controller != null) {
                            controller.show();
                            controller.pause();
                        }
                    }
                });
            }


        } catch (Exception ex) {
            // Only errors raised while setting up the source and listeners reach this toast;
            // errors during playback are not caught here.
            Toast.makeText(getApplicationContext(), "Some Issue Occur ..Plz recheck Network and Url", Toast.LENGTH_LONG).show();
        }
    }


    private void setVideoMatchingOrientation(final String url) {

        try {

            // Chooses the orientation from one decoded frame: portrait if it is taller than wide,
            // otherwise landscape, so a square frame gives landscape. A null frame or an
            // unreadable source throws a RuntimeException, which is ignored.
            MediaMetadataRetriever retriever = new MediaMetadataRetriever();
            retriever.setDataSource(VideoPlayerActivity.this, Uri.parse(url));
            Bitmap bmp = retriever.getFrameAtTime();
            int width = bmp.getWidth();
            int height = bmp.getHeight();
            if (width < height)
                this.setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_PORTRAIT);
            else
                this.setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_LANDSCAPE);
        } catch (RuntimeException e) {

        }
    }

    @Override
    public void onClick(View v) {

        switch (v.getId()) {

            case R.id.imageView_menu:
                showMenuOptions(v);
                break;

            case R.id.imageView_back:
                finish();

                break;
            case R.id.imageView_lockorientation:
                changeLock();
                break;
            case R.id.imageView_orientation:
                changeOrientation();
                break;
            case R.id.buttonsettingcaption:

                // Opens the system captioning settings screen.
                startActivity(new Intent(Settings.ACTION_CAPTIONING_SETTINGS));
                break;


        }

    }

    @Override
    public boolean onMenuItemClick(MenuItem item) {
        switch (item.getItemId()) {
            case R.id.option_cancel:
                finish();
                return true;

            case R.id.option_subtitle:
                subtitle_helper.subtitlesDialog(videoView, textViewDisplaySubtitles);
                return true;

            case R.id.option_info:
                dialogInfo();

                return true;
            case R.id.option_miniscreen:
                checkDrawOverlayPermission();
                return true;
            default:
                // Unhandled menu ids fall through to the activity's option handling.
                return super.onOptionsItemSelected(item);
        }
    }

    @Override
    public void onConfigurationChanged(Configuration newConfig) {
        super.onConfigurationChanged(newConfig);
        // Keeps the orientation icon in step with the new configuration.
        if (newConfig.orientation == Configuration.ORIENTATION_LANDSCAPE) {
            imageView_orientation.setImageResource(R.drawable.orientation_land);
        } else if (newConfig.orientation == Configuration.ORIENTATION_PORTRAIT) {
            imageView_orientation.setImageResource(R.drawable.orientation_potrate);
        }

    }

    private void changeLock() {
        isLocked = !isLocked;
        refreshLock();
    }

    private void refreshLock() {
        if (isLocked) {
            imageView_lockorientation.setImageResource(R.drawable.orientationlock);

            // LOCKED keeps the current rotation; SENSOR lets the device sensor rotate the screen
            // freely.
            this.setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_LOCKED);
        } else {
            imageView_lockorientation.setImageResource(R.drawable.orientationunlock);
            this.setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_SENSOR);
        }
    }

    private void changeOrientation() {
        // Requests the opposite of the current orientation, which fixes the screen in that
        // orientation.
        int rotation = getResources().getConfiguration().orientation;

        if (rotation == Configuration.ORIENTATION_PORTRAIT) {
            this.setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_LANDSCAPE);

        } else {
            this.setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_PORTRAIT);

        }


    }

    private void refreshOrientation() {
        // Same icon choice as onConfigurationChanged, except that any orientation other than
        // portrait gets the landscape icon.
        if (getResources().getConfiguration().orientation == Configuration.ORIENTATION_PORTRAIT) {
            imageView_orientation.setImageResource(R.drawable.orientation_potrate);

        } else
            imageView_orientation.setImageResource(R.drawable.orientation_land);
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);


        switch (requestCode) {
            // Request 10: the path of the returned URI becomes the subtitle file, and the subtitle
            // dialog is refreshed.
            case 10:
                if (resultCode == Activity.RESULT_OK) {
                    subtitle_helper.setFilesubtitle(data.getData().getPath());
                    subtitle_helper.updateUIDialog();

                }
                break;
            // Back from the overlay settings screen, the service starts only if the permission was
            // granted there; otherwise nothing happens.
            case AppConstants.MINISCREEN_REQUEST_CODE:
                if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
                    if (Settings.canDrawOverlays(this)) {
                        startservicesfunc();
                    }
                }
                break;
        }
    }

    public void checkDrawOverlayPermission() {

        // check if we already  have permission to draw over other apps
        if (Build.VERSION.SDK_INT < Build.VERSION_CODES.M) {
            startservicesfunc();
        } else {
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
                if (!Settings.canDrawOverlays(this)) {
                    String packageName = getPackageName();
                    // Opens this app's own page in the overlay permission settings; the result
                    // arrives in onActivityResult with MINISCREEN_REQUEST_CODE.
                    Intent intent = new Intent(Settings.ACTION_MANAGE_OVERLAY_PERMISSION, Uri.parse("package:" + packageName));
                    startActivityForResult(intent, AppConstants.MINISCREEN_REQUEST_CODE);
                } else {
                    startservicesfunc();
                }
            }
        }
    }

    private void startservicesfunc() {
        FloatingScreenServicesExtra floatingScreenServicesExtra = new FloatingScreenServicesExtra(VideoPlayerActivity.this);
        // stopifservicesrunning is called before the new service intent is built and started.
        floatingScreenServicesExtra.stopifservicesrunning();
        intent = new Intent(getApplicationContext(), FloatingScreenService.class);
        // The current playback position is passed so the floating window can continue from there,
        // and finishing afterwards closes the full-screen player.
        intent.putExtra("videoposition", videoView.getCurrentPosition());
        intent.putExtra("videoclass", videoDataModel);
        startService(intent);
        finish();
    }
}
