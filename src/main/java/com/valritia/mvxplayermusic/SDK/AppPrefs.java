/*
 * Stores a few string settings and one int setting in the app's private SharedPreferences file
 * named by USER_PREFS, so the values survive restarts. Every setter goes through the one shared
 * editor and calls commit(), which writes synchronously, so a getter called right afterwards sees
 * the new value. A string getter returns "" when its key was never written. The key names are
 * instance fields with fixed values, and getSharedPreferences returns the same file for the same
 * name, so every AppPrefs instance reads and writes the same entries.
 */
package com.valritia.mvxplayermusic.SDK;

import android.content.Context;
import android.content.SharedPreferences;

public class AppPrefs {

    public static final String USER_PREFS = "USER PREFS";
    public SharedPreferences appSharedPref;
    /**
     * Created once in the constructor and reused by every setter; each put is committed at once
     * rather than batched with others.
     */
    public SharedPreferences.Editor prefEditor;

    public String isFirstTime = "isFirstTime";
    public String vidourl= "videourl";
    public String vidosize= "videosize";

    public String ad_id= "ad_id";
    public String ad_native = "ad_native";
    public String ad_inter= "ad_inter";
    public String ad_rect= "ad_rect";
    public String ad_start= "ad_start";

    public AppPrefs(Context context) {
        appSharedPref = context.getSharedPreferences(USER_PREFS, Context.MODE_PRIVATE);
        prefEditor = appSharedPref.edit();
    }

    public String getAd_start() {
        return appSharedPref.getString(ad_start, "");
    }

    public void setAd_start(String ad_Start) {
        prefEditor.putString(ad_start, ad_Start).commit();
    }

    /**
     * Returns 50 until setVideosize has stored a value, for example on first launch.
     */
    public int getVideosize() {
        return appSharedPref.getInt(vidosize, 50);
    }

    public void setVideosize(int videosize) {
        prefEditor.putInt(vidosize, videosize).commit();
    }


    public String getVideoUrl() {
        return appSharedPref.getString(vidourl, "");
    }

    public void setVideoUrl(String vid_url) {
        prefEditor.putString(vidourl, vid_url).commit();
    }

    public String getisFirstTime() {
        return appSharedPref.getString(isFirstTime, "");
    }

    public void setisFirstTime(String first) {
        prefEditor.putString(isFirstTime, first).commit();
    }

    public String getAd_id() {
        return appSharedPref.getString(ad_id, "");
    }

    public void setAd_id(String ad_Start) {
        prefEditor.putString(ad_id, ad_Start).commit();
    }


    public String getAd_native() {
        return appSharedPref.getString(ad_native, "");
    }

    public void setAd_native(String ad_Start) {
        prefEditor.putString(ad_native, ad_Start).commit();
    }

    public String getAd_inter() {
        return appSharedPref.getString(ad_inter, "");
    }

    public void setAd_inter(String ad_Start) {
        prefEditor.putString(ad_inter, ad_Start).commit();
    }

    public String getAd_rect() {
        return appSharedPref.getString(ad_rect, "");
    }

    public void setAd_rect(String ad_Start) {
        prefEditor.putString(ad_rect, ad_Start).commit();
    }

}
