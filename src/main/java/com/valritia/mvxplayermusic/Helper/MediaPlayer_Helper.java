/*
 * Moves playback to the next or previous video in the order GalleryHelper scans the device: each
 * call rescans, finds the current video by url, and restarts VideoPlayerActivity with its
 * neighbour under the "videoclass" extra. The Activity is kept in a static field set by the
 * constructor, so an instance must be built before either method runs, and all instances share the
 * last Activity passed.
 */
package com.valritia.mvxplayermusic.Helper;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;

import com.valritia.mvxplayermusic.Activity.VideoPlayerActivity;
import com.valritia.mvxplayermusic.models.VideoDataModel;

public class MediaPlayer_Helper {

    public static Activity activity;

    public MediaPlayer_Helper(Activity activity){
        MediaPlayer_Helper.activity = activity;
    }


    public void nextVideoPlay(Context context, VideoDataModel videoClass) {
        GalleryHelper galleryHelper = new GalleryHelper();
        GalleryHelper.GalleryData galleryData = galleryHelper.fetchGalleryVideo(context);
        if (galleryData.allVideos != null) {
            // Stopping at size - 1 keeps i + 1 in range, so the last video has no next and nothing
            // happens; e.g. for urls [a, b, c] with current b, c is started.
            for (int i = 0; i < galleryData.allVideos.size() - 1; i++) {
                if (galleryData.allVideos.get(i) != null && galleryData.allVideos.get(i).getUrl() != null) {
                    if (galleryData.allVideos.get(i).getUrl().equals(videoClass.getUrl())) {
                        Intent intent = new Intent(activity.getApplicationContext(), VideoPlayerActivity.class);
                        intent.putExtra("videoclass", galleryData.allVideos.get(i + 1));
                        activity.startActivity(intent);
                        // Finishing the current activity after starting the new one leaves a
                        // single player screen instead of stacking them; break stops at the first
                        // url match.
                        activity.finish();
                        break;
                    }
                }
            }

        }
    }


    public void preVideoPlay(Context context, VideoDataModel videoClass) {
        GalleryHelper galleryHelper = new GalleryHelper();
        GalleryHelper.GalleryData galleryData = galleryHelper.fetchGalleryVideo(context);
        if (galleryData.allVideos != null) {
            // Starting at 1 keeps i - 1 in range, so the first video has no previous; for [a, b,
            // c] with current b, a is started.
            for (int i = 1; i < galleryData.allVideos.size(); i++) {
                if (galleryData.allVideos.get(i) != null && galleryData.allVideos.get(i).getUrl()!= null) {
                    if (galleryData.allVideos.get(i).getUrl().equals(videoClass.getUrl()) ) {
                        Intent intent = new Intent(activity.getApplicationContext(), VideoPlayerActivity.class);
                        intent.putExtra("videoclass", galleryData.allVideos.get(i-1));
                        activity.startActivity(intent);
                        activity.finish();
                        break;

                    }
                }
            }

        }
    }


}
