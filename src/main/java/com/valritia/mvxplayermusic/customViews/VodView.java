/*
 * A VideoView that passes its constructors through for code and XML inflation, and adds one call
 * that fixes the surface holder's buffer to a given width and height.
 */
package com.valritia.mvxplayermusic.customViews;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.VideoView;

public class VodView extends VideoView {

    public VodView(Context context) {
        super(context);
    }

    public VodView(Context context, AttributeSet attributeSet) {
        super(context, attributeSet);
    }

    public VodView(Context context, AttributeSet attributeSet, int defStyleAttr) {
        super(context, attributeSet, defStyleAttr);
    }

    public void setFixedVideoSize(int width, int height) {
        // In pixels; the buffer is scaled to fit the view.
        getHolder().setFixedSize(width, height);
    }
}
