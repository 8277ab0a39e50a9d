/*
 * Wrapper around one private SharedPreferences file named "USER PREFS" that holds ad configuration
 * strings: an on/off flag, a priority, a StartAppAds value and placement ids for the FB and AM
 * groups. The constructor opens the file and creates a single Editor that every setter reuses.
 * Each setter puts one string and calls commit(), which writes before returning. Each getter reads
 * its key with an empty-string default, except getAM_AppID, which falls back to a fixed id.
 */
package com.valritia.mvxplayermusic.SDK;

import android.content.Context;
import android.content.SharedPreferences;

public class AppPrefrence {

    /**
     * Both fields are public, so callers can read or write keys directly. Writes through
     * prefEditor persist only after commit() or apply() is called.
     */
    public SharedPreferences appSharedPref;
    public SharedPreferences.Editor prefEditor;
    public static final String USER_PREFS = "USER PREFS";

    public AppPrefrence(Context context) {
        this.appSharedPref = context.getSharedPreferences(USER_PREFS, Context.MODE_PRIVATE);
        this.prefEditor = appSharedPref.edit();
    }

    /**
     * The key names are public, non-final instance fields, so changing one on an instance changes
     * which preference key its getter and setter use. Ads_On_Off maps to the stored key
     * "ads_show_flag", not to its own field name.
     */
    public String Ads_On_Off = "ads_show_flag";
    public String AM_FB_Priority = "AM_FB_Priority";
    public String StartAppAds = "StartAppAds";


    public String FB_AppID = "FB_AppID";
    public String FB_INTERTITIAL = "FB_INTERTITIAL";
    public String FB_NATIVE_BIG_HOME = "FB_NATIVE_BIG_HOME";
    public String FB_Native_Banner_HOME = "FB_Native_Banner_HOME";
    public String FB_RECT_BIG_HOME = "FB_RECT_BIG_HOME";
    public String FB_BANNER_HOME = "FB_BANNER_HOME";
    public String FB_Rewarded_Video = "FB_Rewarded_Video";

    public String AM_AppID = "AM_AppID";
    public String AM_INTERTITIAL = "AM_INTERTITIAL";
    public String AM_BETA = "AM_BETA";
    public String AM_NATIVE_BIG_HOME = "AM_NATIVE_BIG_HOME";
    public String AM_RECT_BIG_HOME = "AM_RECT_BIG_HOME";
    public String AM_Adaptive_Banner = "AM_Adaptive_Banner";
    public String AM_Rewarded_Video = "AM_Rewarded_Video";

    public String getAds_On_Off(){
        // An empty result means the key was either never set or stored as empty, and this getter
        // cannot tell the two apart.
        return appSharedPref.getString(Ads_On_Off, "");
    }

    public void setAds_On_Off(String value){
        // commit() blocks the calling thread until the write to disk finishes, and its boolean
        // success result is discarded here.
        prefEditor.putString(Ads_On_Off, value).commit();
    }

    public String getAM_FB_Priority(){
        return appSharedPref.getString(AM_FB_Priority, "");
    }

    public void setAM_FB_Priority(String value){
        prefEditor.putString(AM_FB_Priority, value).commit();
    }

    public void setStartAppAds(String value){
        prefEditor.putString(StartAppAds, value).commit();
    }

    public String getStartAppAds(){
        return appSharedPref.getString(StartAppAds, "");
    }

    public String getFB_BANNER_HOME(){
        return appSharedPref.getString(FB_BANNER_HOME, "");
    }

    public String getFB_RECT_BIG_HOME(){
        return appSharedPref.getString(FB_RECT_BIG_HOME, "");
    }

    public String getFB_INTERTITIAL(){
        return appSharedPref.getString(FB_INTERTITIAL, "");
    }

    public String getFB_Native_Banner_HOME(){
        return appSharedPref.getString(FB_Native_Banner_HOME, "");
    }

    public String getFB_NATIVE_BIG_HOME(){
        return appSharedPref.getString(FB_NATIVE_BIG_HOME, "");
    }

    public String getFB_Rewarded_Video(){
        return appSharedPref.getString(FB_Rewarded_Video, "");
    }

    public String getFB_AppID(){
        return appSharedPref.getString(FB_AppID, "");
    }

    public void setFB_AppID(String value){
        prefEditor.putString(FB_AppID, value).commit();
    }

    public void setFB_Rewarded_Video(String value){
        prefEditor.putString(FB_Rewarded_Video, value).commit();
    }

    public void setFB_BANNER_HOME(String value){
        prefEditor.putString(FB_BANNER_HOME, value).commit();
    }

    public void setFB_RECT_BIG_HOME(String value){
        prefEditor.putString(FB_RECT_BIG_HOME, value).commit();
    }

    public void setFB_Native_Banner_HOME(String value){
        prefEditor.putString(FB_Native_Banner_HOME, value).commit();
    }

    public void setFB_INTERTITIAL(String value){
        prefEditor.putString(FB_INTERTITIAL, value).commit();
    }

    public void setFB_NATIVE_BIG_HOME(String value){
        prefEditor.putString(FB_NATIVE_BIG_HOME, value).commit();
    }

    public String getAM_Adaptive_Banner(){
        return appSharedPref.getString(AM_Adaptive_Banner, "");
    }

    public String getAM_RECT_BIG_HOME(){
        return appSharedPref.getString(AM_RECT_BIG_HOME, "");
    }

    public String getAM_INTERTITIAL(){
        return appSharedPref.getString(AM_INTERTITIAL, "");
    }

    public String getAM_NATIVE_BIG_HOME(){
        return appSharedPref.getString(AM_NATIVE_BIG_HOME, "");
    }

    public String getAM_Rewarded_Video(){
        return appSharedPref.getString(AM_Rewarded_Video, "");
    }

    public String getAM_AppID(){
        // Unlike the other getters, this one returns a fixed non-empty id when the key has never
        // been written.
        return appSharedPref.getString(AM_AppID, "ca-app-pub-3940256099942544~3347511713");
    }

    /**
     * Despite the trailing 1 in its name, this writes the AM_Rewarded_Video key that
     * getAM_Rewarded_Video reads.
     */
    public void setAM_Rewarded_Video1(String value){
        prefEditor.putString(AM_Rewarded_Video, value).commit();
    }

    public void setAM_AppID(String value){
        prefEditor.putString(AM_AppID, value).commit();
    }

    public void setAM_Adaptive_Banner(String value){
        prefEditor.putString(AM_Adaptive_Banner, value).commit();
    }

    public void setAM_RECT_BIG_HOME(String value){
        prefEditor.putString(AM_RECT_BIG_HOME, value).commit();
    }

    public void setAM_INTERTITIAL(String value){
        prefEditor.putString(AM_INTERTITIAL, value).commit();
    }

    public void setAM_NATIVE_BIG_HOME(String value){
        prefEditor.putString(AM_NATIVE_BIG_HOME, value).commit();
    }

    public String getAM_BETA(){
        return appSharedPref.getString(AM_BETA, "");
    }

    public void setAM_BETA(String value){
        prefEditor.putString(AM_BETA, value).commit();
    }


}
