/*
 * Wraps the default SharedPreferences for player and theme settings. Each getter reads one key
 * with a fixed default: auto-play, repeat looping, auto-hide and nav theme default to true, invert
 * theme and the ads flag to false. Each setter writes through one shared editor and calls apply,
 * so the new value can be read at once while the disk write happens in the background. Any
 * instance sees values written by any other, since all use the same default preferences file.
 */
package com.valritia.mvxplayermusic.utils_project;

import android.content.Context;
import android.content.SharedPreferences;
import android.graphics.Color;
import android.preference.PreferenceManager;

public class MyPrefrences {
    Context context;
    SharedPreferences prefs;
    /**
     * One editor is created in the constructor and reused by every setter. Each apply commits
     * whatever edits are pending on it.
     */
    SharedPreferences.Editor editor;

    private static final String ISAUTOPLAY = "isAutoPlay" ;
    private static final String ISREPEATLOOPING = "isRepeatLooping" ;
    private static final String PRIMARYCOLOR = "primarycolor" ;
    private static final String ACCENTCOLOR = "accentcolor" ;
    private static final String INVERTTHEME = "inverttheme" ;
    private static final String NAVTHEME = "navtheme" ;
    private static final String ISAUTOHIDE = "isautoHide" ;
    /**
     * Public, unlike the other keys, so other classes can read or write this key without going
     * through the getter and setter.
     */
    public static final String ISADSTOSTOP = "isAdsToStop" ;



    public MyPrefrences(Context context) {
        this.context = context;
        prefs = PreferenceManager.getDefaultSharedPreferences(context);
        editor = prefs.edit();
    }

    /**
     * Returns a boxed Boolean, unlike getINVERTTHEME and getNAVTHEME, which return primitives.
     */
    public Boolean getAUTOCONTROLHIDE() { return prefs.getBoolean(ISAUTOHIDE,true); }
    public void set_AUTOCONTROLHIDE(boolean status) {
        editor.putBoolean(ISAUTOHIDE, status);
        editor.apply();
    }

    public Boolean getISAUTOPLAY() {
        return prefs.getBoolean(ISAUTOPLAY,true);
    }
    public void setISAUTOPLAY(boolean status) {
        editor.putBoolean(ISAUTOPLAY, status);
        editor.apply();
    }

    public Boolean getISREPEATLOOPING() {
        return prefs.getBoolean(ISREPEATLOOPING,true);
    }
    public void setISREPEATLOOPING(boolean status) {
        editor.putBoolean(ISREPEATLOOPING, status);
        editor.apply();
    }

    /**
     * Colors are stored as packed ARGB ints. The default is parsed from its hex string on each
     * call when the key is unset.
     */
    public Integer getPRIMARYCOLOR() {
        return prefs.getInt(PRIMARYCOLOR, Color.parseColor("#03A9F4"));
    }
    public void setPRIMARYCOLOR(int color) {
        editor.putInt(PRIMARYCOLOR, color);
        editor.apply();
    }


    public Integer getACCENTCOLOR() {
        return prefs.getInt(ACCENTCOLOR, Color.parseColor("#000000"));
    }
    public void setACCENTCOLOR(int color) {
        editor.putInt(ACCENTCOLOR, color);
        editor.apply();
    }



    public boolean getINVERTTHEME() {
        return prefs.getBoolean(INVERTTHEME,false);
    }
    public void setINVERTTHEME(boolean status) {
        editor.putBoolean(INVERTTHEME, status);
        editor.apply();
    }



    public boolean getNAVTHEME() {
        return prefs.getBoolean(NAVTHEME,true);
    }
    public void setNAVTHEME(boolean status) {
        editor.putBoolean(NAVTHEME, status);
        editor.apply();
    }


    public boolean getISADSTOSTOP() {
        return prefs.getBoolean(ISADSTOSTOP,false);
    }
    public void setISADSTOSTOP(boolean status) {
        editor.putBoolean(ISADSTOSTOP, status);
        editor.apply();
    }

}
