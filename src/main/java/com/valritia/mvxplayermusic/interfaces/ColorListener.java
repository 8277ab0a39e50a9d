package com.valritia.mvxplayermusic.interfaces;

import android.view.View;

/**
 * Called when a color item is clicked, with the clicked view and its colour.
 */
public interface ColorListener {
    void OnColorClick(View view, int position);
}
