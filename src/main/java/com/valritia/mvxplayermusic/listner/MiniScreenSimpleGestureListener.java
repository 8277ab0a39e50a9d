/*
 * Toggles playback of the floating video on a confirmed single tap, then swaps the overlay icon
 * and plays a short animation on it. GestureDetector waits out the double-tap timeout before
 * calling onSingleTapConfirmed, so the first tap of a double tap does not toggle.
 */
package com.valritia.mvxplayermusic.listner;

import android.content.Context;
import android.view.GestureDetector;
import android.view.MotionEvent;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;
import android.widget.ImageView;
import android.widget.VideoView;

import com.valritia.mvxplayermusic.R;

public class MiniScreenSimpleGestureListener extends GestureDetector.SimpleOnGestureListener {
    VideoView mVodView;
    ImageView imageViewminiscreenplaypause;
    Context context;
    public MiniScreenSimpleGestureListener(Context applicationContext, VideoView vodView,ImageView imageViewminiscreenplaypause) {
        mVodView = vodView;
        this.imageViewminiscreenplaypause=imageViewminiscreenplaypause;
        this.context=applicationContext;
    }


    @Override
    public boolean onSingleTapConfirmed(MotionEvent e) {
        // With no video view, false tells the detector the tap was not handled.
        if (mVodView == null)
            return false;
        else {
            if (mVodView.isPlaying()) {
                mVodView.pause();
                // The icon set matches the new state: the pause icon after pausing, the play icon
                // after starting.
                imageViewminiscreenplaypause.setImageResource(android.R.drawable.ic_media_pause);
            }
            else {
                mVodView.start();
                imageViewminiscreenplaypause.setImageResource(android.R.drawable.ic_media_play);
            }
            // The animation is loaded again on every tap.
            Animation animation = AnimationUtils.loadAnimation(context, R.anim.floatingscreen_playpause_anim);
            imageViewminiscreenplaypause.startAnimation(animation);
            return true;
        }
    }
}
