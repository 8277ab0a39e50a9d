/*
 * Shows the stored playback and theme preferences and writes each change back through
 * MyPrefrences, then restarts the activity so the new values apply. onCreate hands the layout to
 * ThemeCompatActivity, shows ads, binds the views in initialize and fills them in setting. Changes
 * to the switches and check boxes arrive in onCheckedChanged. onClick, given either colour button,
 * opens a ColorChooserDialog and saves the picked colour. The two colour buttons are drawn as
 * filled ovals in the stored colours.
 */
package com.valritia.mvxplayermusic.Activity;

import android.content.Intent;
import android.graphics.Paint;
import android.graphics.drawable.ShapeDrawable;
import android.graphics.drawable.shapes.OvalShape;
import android.os.Build;
import android.os.Bundle;
import android.view.View;
import android.widget.CheckBox;
import android.widget.CompoundButton;
import android.widget.ImageButton;
import android.widget.RelativeLayout;
import android.widget.Switch;

import com.valritia.mvxplayermusic.AdsCode.AllAdsKeyPlace;
import com.valritia.mvxplayermusic.AdsCode.CommonAds;
import com.valritia.mvxplayermusic.MyApplication;
import com.valritia.mvxplayermusic.R;
import com.valritia.mvxplayermusic.customViews.ColorChooserDialog;
import com.valritia.mvxplayermusic.interfaces.ColorListener;
import com.valritia.mvxplayermusic.utils_project.MyPrefrences;

public class SettingActivity extends ThemeCompatActivity implements CompoundButton.OnCheckedChangeListener {

    MyPrefrences myPrefrences;
    Switch switch_autocontrollerhide,switch_autoplay,switch_repeatlooping;
    CheckBox checkBox_inverttheme, checkBox_navtheme;
    ImageButton imageView_primarycolor, imageView_accentcolor;
    @Override
    public void onCreate(Bundle savedInstanceState) {

        super.setLayout(R.layout.activity_setting);
        super.onCreate(savedInstanceState);
        AllAdsKeyPlace.LoadInterstitialAds(this);
        AllAdsKeyPlace.ShowInterstitialAdsOnCreate(this);
        CommonAds.NativeBannerAds(this, (RelativeLayout) findViewById(R.id.adsContainer), (RelativeLayout) findViewById(R.id.bannerLayout));
        CommonAds.BannerAds(this, (RelativeLayout) findViewById(R.id.bannerContainer));

        // initialize must run before setting, because setting reads every view field that
        // initialize assigns.
        initialize();
        setting();
    }

    @Override
    public void onPause() {
        // Clears the application's running flag while paused; onResume registers this activity as
        // current again.
        super.onPause();
        ((MyApplication) getApplicationContext()).setRunningActivity(false);

    }

    @Override
    public void onResume() {
        super.onResume();
        ((MyApplication) getApplicationContext()).setCurrentActivity(this);


    }
    private void initialize() {
        myPrefrences = new MyPrefrences(SettingActivity.this);

        switch_autocontrollerhide = findViewById(R.id.switch_autocontrollerhide);
        switch_autoplay = findViewById(R.id.switch_autoplay);
        switch_repeatlooping = findViewById(R.id.switch_repeatlooping);

        checkBox_inverttheme = findViewById(R.id.checkBox_inverttheme);
        checkBox_navtheme = findViewById(R.id.checkBox_navtheme);

        imageView_primarycolor = findViewById(R.id.imageView_primarycolor);
        imageView_accentcolor = findViewById(R.id.imageView_accentcolor);

    }


    /**
     * Checked states are restored before the listeners are attached. Otherwise restoring a saved
     * value would fire onCheckedChanged, which saves it again and restarts the activity in a loop.
     */
    private void setting() {
        switch_autocontrollerhide.setChecked(myPrefrences.getAUTOCONTROLHIDE());
        switch_autoplay.setChecked(myPrefrences.getISAUTOPLAY());
        switch_repeatlooping.setChecked(myPrefrences.getISREPEATLOOPING());

        checkBox_navtheme.setChecked(myPrefrences.getNAVTHEME());
        checkBox_inverttheme.setChecked(myPrefrences.getINVERTTHEME());


        switch_autocontrollerhide.setOnCheckedChangeListener(this);
        switch_autoplay.setOnCheckedChangeListener(this);
        switch_repeatlooping.setOnCheckedChangeListener(this);

        checkBox_inverttheme.setOnCheckedChangeListener(this);
        checkBox_navtheme.setOnCheckedChangeListener(this);

        // View.setBackground exists only from API 16 (Jelly Bean); on older systems ColorizeOld
        // uses the deprecated setBackgroundDrawable.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.JELLY_BEAN) {
            Colorize(imageView_primarycolor, myPrefrences.getPRIMARYCOLOR());
            Colorize(imageView_accentcolor, myPrefrences.getACCENTCOLOR());
        } else {
            ColorizeOld(imageView_primarycolor, myPrefrences.getPRIMARYCOLOR());
            ColorizeOld(imageView_accentcolor, myPrefrences.getACCENTCOLOR());
        }

    }

    @Override
    public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
        // Each branch saves one preference under the view's id and restarts the activity; an id
        // that matches no branch changes nothing.
        int id = buttonView.getId();
        if (id == R.id.switch_autocontrollerhide) {
            myPrefrences.set_AUTOCONTROLHIDE(isChecked);
            refreshActivity();
        } else if (id == R.id.switch_autoplay) {
            myPrefrences.setISAUTOPLAY(isChecked);
            refreshActivity();
        } else if (id == R.id.switch_repeatlooping) {
            myPrefrences.setISREPEATLOOPING(isChecked);
            refreshActivity();
        } else if (id == R.id.checkBox_inverttheme) {
            myPrefrences.setINVERTTHEME(isChecked);
            refreshActivity();
        } else if (id == R.id.checkBox_navtheme) {
            myPrefrences.setNAVTHEME(isChecked);
            refreshActivity();
        }
    }

    /**
     * Each tap builds a fresh ColorChooserDialog. The chosen colour is saved and the activity
     * restarts, and setting then redraws the button in the new colour.
     */
    public void onClick(View view) {

        int id = view.getId();
        if (id == R.id.imageView_primarycolor) {
            final ColorChooserDialog dialog = new ColorChooserDialog(SettingActivity.this);
            dialog.getWindow().setBackgroundDrawable(getResources().getDrawable(R.drawable.setting_colordialog));
            dialog.setTitle(R.string.app_name);
            dialog.setColorListener(new ColorListener() {
                @Override
                public void OnColorClick(View v, int color) {

                    myPrefrences.setPRIMARYCOLOR(color);


                    refreshActivity();

                }

            });
            dialog.show();
        } else if (id == R.id.imageView_accentcolor) {
            final ColorChooserDialog dialog = new ColorChooserDialog(SettingActivity.this);
            dialog.getWindow().setBackgroundDrawable(getResources().getDrawable(R.drawable.setting_colordialog));
            dialog.setTitle(R.string.app_name);
            dialog.setColorListener(new ColorListener() {
                @Override
                public void OnColorClick(View v, int color) {
                    myPrefrences.setACCENTCOLOR(color);
                    refreshActivity();

                }
            });
            dialog.show();
        }
    }

    /**
     * Reuses the launching intent so the new instance starts exactly like this one. The zero
     * transitions and FLAG_ACTIVITY_NO_ANIMATION make the restart look in place, and finish before
     * startActivity means only one copy stays on the stack.
     */
    public void refreshActivity() {
        Intent intent = getIntent();
        overridePendingTransition(0, 0);
        intent.addFlags(Intent.FLAG_ACTIVITY_NO_ANIMATION);
        finish();
        overridePendingTransition(0, 0);
        startActivity(intent);
    }


    private void Colorize(View view, int color) {

        ShapeDrawable oval = new ShapeDrawable(new OvalShape());

        // All four bounds get the same dimension, which gives an empty rectangle. As a view
        // background the drawable is resized to the view, so the oval still fills the button.
        oval.setBounds((int) getResources().getDimension(R.dimen.miniroundbutton),
                (int) getResources().getDimension(R.dimen.miniroundbutton),
                (int) getResources().getDimension(R.dimen.miniroundbutton),
                (int) getResources().getDimension(R.dimen.miniroundbutton));

        oval.getPaint().setStyle(Paint.Style.FILL);

        oval.getPaint().setColor(color);

        view.setBackground(oval);

    }

    private void ColorizeOld(View view, int color) {

        ShapeDrawable oval = new ShapeDrawable(new OvalShape());

        oval.getPaint().setStrokeWidth(1);
        oval.setBounds((int) getResources().getDimension(R.dimen.miniroundbutton),
                (int) getResources().getDimension(R.dimen.miniroundbutton),
                (int) getResources().getDimension(R.dimen.miniroundbutton),
                (int) getResources().getDimension(R.dimen.miniroundbutton));

        oval.getPaint().setStyle(Paint.Style.FILL);

        oval.getPaint().setColor(color);

        view.setBackgroundDrawable(oval);

    }

}
