/*
 * Resizes the floating video window by pinch. onScaleBegin copies the video view's current size
 * into mW and mH. Each onScale then multiplies both by that step's factor. The new size goes to
 * the VodView and the root layout params only while the width stays between a third of the
 * screen's shorter side and that side.
 */
package com.valritia.mvxplayermusic.listner;

import android.util.DisplayMetrics;
import android.util.Log;
import android.view.ScaleGestureDetector;
import android.view.ViewGroup;

import com.valritia.mvxplayermusic.customViews.VodView;
import com.valritia.mvxplayermusic.service.FloatingScreenService;

//pinch-to-zoom handling for the floating screen.
public class MiniScreenScaleGestureListner implements ScaleGestureDetector.OnScaleGestureListener {

    ViewGroup.LayoutParams mRootParam;
    VodView mVodView;
    FloatingScreenService floatingScreenService;
    private int mW, mH;
    int height, width;
    public MiniScreenScaleGestureListner(ViewGroup.LayoutParams rootParam, VodView vodView, FloatingScreenService floatingScreenService) {
        mRootParam = rootParam;
        mVodView = vodView;
        this.floatingScreenService = floatingScreenService;

        //find the minimum of width and height for validation.
        DisplayMetrics metrics = floatingScreenService.getApplicationContext()
                .getResources()
                .getDisplayMetrics();
        // After the swap below, width holds the shorter display side. For a 1080x2340 screen it is
        // 1080, so only widths from 361 to 1079 are applied. height is not used in any check.
        width = metrics.widthPixels;
        height = metrics.heightPixels;
        if(width>height){
            width=height;
        }
    }

    @Override
    public boolean onScale(ScaleGestureDetector detector) {
        // Compound assignment truncates to int, so 600 at factor 1.05 becomes 630. The scaled
        // value is kept even when it falls out of range, so later factors scale from it.
        mW *= detector.getScaleFactor();
        mH *= detector.getScaleFactor();
        if(mW<width) {
            if(mW>width/3) {
                mVodView.setFixedVideoSize(mW, mH);
                mRootParam.width = mW;
                mRootParam.height = mH;
            }
        }
        return true;
    }

    @Override
    public boolean onScaleBegin(ScaleGestureDetector detector) {
        // Starting from the real view size makes each pinch continue from what is on screen.
        mW = mVodView.getWidth();
        mH = mVodView.getHeight();
        Log.d("onScaleBegin", "scale=" + detector.getScaleFactor() + ", w=" + mW + ", h=" + mH);
        return true;
    }

    @Override
    public void onScaleEnd(ScaleGestureDetector detector) {
        Log.d("onScaleEnd", "scale=" + detector.getScaleFactor() + ", w=" + mW + ", h=" + mH);
    }


}
