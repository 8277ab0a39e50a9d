/*
 * Keeps app-wide state: a flag and an activity reference that activity lifecycle callbacks update,
 * preference and database helpers built on demand, and one lazily created video caching proxy
 * shared through getProxy.
 */
package com.valritia.mvxplayermusic;

import android.app.Activity;
import android.content.Context;

import androidx.multidex.MultiDexApplication;

import com.danikula.videocache.HttpProxyCacheServer;
import com.valritia.mvxplayermusic.Helper.DBHelper;
import com.valritia.mvxplayermusic.utils_project.MyPrefrences;

import java.io.File;

public class MyApplication extends MultiDexApplication {
    public static final String TAG = "ApplicationContextLevel";
    /**
     * myPrefrences and dbHelper stay null until thingsBeforeStartApp runs.
     */
    public MyPrefrences myPrefrences;
    public DBHelper dbHelper;
    boolean isRunning = false;
    private HttpProxyCacheServer proxy;

    public void setCurrentActivity(Activity currentActivity) {
        this.mCurrentActivity = currentActivity;
        setRunningActivity(true);
    }

    public void setRunningActivity(boolean isRunning) {
        this.isRunning = isRunning;
    }

    private Activity mCurrentActivity = null;

    public void thingsBeforeStartApp() {
        myPrefrences = new MyPrefrences(this);
        dbHelper = new DBHelper(this);
    }

    // Lazily creates one shared caching proxy per application.
    public static HttpProxyCacheServer getProxy(Context context) {
        // The cast requires the application class declared for the app to be MyApplication.
        MyApplication app = (MyApplication) context.getApplicationContext();
        // The first call builds the proxy and stores it, and later calls return that same
        // instance.
        return app.proxy == null ? (app.proxy = app.newProxy()) : app.proxy;
    }

    private HttpProxyCacheServer newProxy() {
        // Cached video data is written to a video-cache folder inside the external cache
        // directory.
        return new HttpProxyCacheServer.Builder(this)
                .cacheDirectory(new File(getExternalCacheDir(), "video-cache"))
                .build();
    }
}
