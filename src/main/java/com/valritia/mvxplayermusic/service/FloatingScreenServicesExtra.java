/*
 * Stops FloatingScreenService if it is among the running services, found by matching its class
 * name against ActivityManager's list. The floating window then closes before something else takes
 * over playback.
 */
package com.valritia.mvxplayermusic.service;

import android.app.ActivityManager;
import android.content.Context;
import android.content.Intent;

public class FloatingScreenServicesExtra {
    Context context;

    public FloatingScreenServicesExtra(Context context) {

        this.context=context;
    }

    public void stopifservicesrunning() {
// check if service available
        ActivityManager manager = (ActivityManager) context.getSystemService(Context.ACTIVITY_SERVICE);
        // Integer.MAX_VALUE puts no cap on how many entries are returned.
        for (ActivityManager.RunningServiceInfo service : manager.getRunningServices(Integer.MAX_VALUE)) {
            if (FloatingScreenService.class.getName().equals(service.service.getClassName())) {
                // service already running, stop it
                context.stopService(new Intent(context, FloatingScreenService.class));
            }
        }
    }
}
