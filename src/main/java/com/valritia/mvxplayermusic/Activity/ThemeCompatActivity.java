/*
 * Base activity that inflates a layout chosen by a subclass and recolors it from MyPrefrences.
 * onCreate calls setContentView(layout), so setLayout must run before super.onCreate. refreshUI
 * runs on create and again on each resume, so colour changes apply on return to the screen. It
 * darkens the primary colour for the status bar (and the navigation bar when enabled), passes it
 * to setPrimaryColor, and applies the accent to text.
 */
package com.valritia.mvxplayermusic.Activity;

import android.app.Activity;
import android.graphics.Color;
import android.os.Build;
import android.os.Bundle;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;

import com.valritia.mvxplayermusic.utils_project.MyPrefrences;

public class ThemeCompatActivity extends AppCompatActivity {
    /**
     * Static, so each new instance's onCreate replaces the one shared by all instances.
     */
    static MyPrefrences myPrefrences;
    int layout;

    public static void setPrimaryDarkColor(Activity activity, int primaryDarkColor, boolean isNavTheme) {
        float factor = 0.9F;
        // Scales each RGB channel to 90% and keeps alpha. For example, red 200 becomes 180. The
        // cap at 255 is never reached, because the factor is below 1.
        int newStatusBarColor = Color.argb(Color.alpha(primaryDarkColor), Math.min(Math.round(Color.red(primaryDarkColor) * factor), 255), Math.min(Math.round(Color.green(primaryDarkColor) * factor), 255), Math.min(Math.round(Color.blue(primaryDarkColor) * factor), 255));
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
            activity.getWindow().setStatusBarColor(newStatusBarColor);
            if (isNavTheme) {
                activity.getWindow().setNavigationBarColor(newStatusBarColor);
            }
        }
    }

    /**
     * Walks the tree depth-first and colours every TextView leaf, including TextView subclasses;
     * views of other kinds are left unchanged.
     */
    public static void setAccentColor(ViewGroup viewGroup, Integer color) {
        int childcount = viewGroup.getChildCount();
        for (int i = 0; i < childcount; i++) {
            View view = viewGroup.getChildAt(i);
            if (view instanceof ViewGroup) {
                setAccentColor((ViewGroup) view, color);
            } else if (view instanceof TextView) {
                ((TextView) view).setTextColor(color);
            }
        }
    }

    public void setLayout(int layout) {
        this.layout = layout;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        myPrefrences = new MyPrefrences(this);
        setContentView(layout);
        refreshUI();
    }

    @Override
    public void onResume() {
        super.onResume();
        refreshUI();
    }

    public void refreshUI() {
        // XOR with 0xffffff flips the RGB bits and keeps alpha, so 0xFF3366CC inverts to
        // 0xFFCC9933.
        setPrimaryDarkColor(this, myPrefrences.getINVERTTHEME() ? myPrefrences.getPRIMARYCOLOR() ^ 0xffffff : myPrefrences.getPRIMARYCOLOR(), myPrefrences.getNAVTHEME());
        setPrimaryColor(this, myPrefrences.getINVERTTHEME() ? myPrefrences.getPRIMARYCOLOR() ^ 0xffffff : myPrefrences.getPRIMARYCOLOR());
        setAccentColor((ViewGroup) findViewById(android.R.id.content), myPrefrences.getACCENTCOLOR());
    }

    // No-op by default; subclasses may override to apply the primary color.
    public void setPrimaryColor(Activity activity, int primaryColor) {
    }
}
