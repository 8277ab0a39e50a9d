/*
 * Runs the runtime-permission flow for one activity with request code 1001.
 * checkAndRequestPermissions drops already granted entries and requests the rest. The results of
 * that request are then handled by onActivityResult. When a permission is denied with no rationale
 * to show, onActivityResult finishes the activity and opens this app's system settings page
 * through customPermissionDialog.
 */
package com.valritia.mvxplayermusic.utils_project;

import android.app.Activity;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.net.Uri;

import androidx.core.app.ActivityCompat;
import androidx.core.content.ContextCompat;

import java.util.List;

public class GPermission {


    public static boolean checkAndRequestPermissions(Activity activity, List<String> permissionNeeded) {

        // Removes granted entries from the caller's list in place, so the list must be mutable and
        // afterwards holds only permissions not yet granted. i is decremented so the element that
        // shifts into slot i is still checked.
        for (int i = 0; i < permissionNeeded.size(); i++) {
            if (ContextCompat.checkSelfPermission(activity,
                    permissionNeeded.get(i))
                    == PackageManager.PERMISSION_GRANTED)
                permissionNeeded.remove(i--);
        }

        // Returns false whenever a request was started. An empty list, or one where everything is
        // granted, returns true and requests nothing.
        if (permissionNeeded.size() > 0) {
            ActivityCompat.requestPermissions(activity,
                    permissionNeeded.toArray(new String[permissionNeeded.size()]), 1001);
            return false;
        } else {
            return true;
        }
    }


    /**
     * Only request code 1001 is handled. The first denial ends the check, sets res and finishes the
     * activity; res is "1" only when every permission was granted.
     */
    public static boolean onActivityResult(Activity activity,
                                           int requestCode, String[] permissions,
                                           int[] grantResults) {

        String res = "2";
        if (requestCode == 1001) {
            // An empty result array, as when the request is interrupted, returns false without
            // finishing the activity.
            if (grantResults.length > 0) {
                for (int i = 0; i < permissions.length; i++) {
                    if (grantResults[i] == PackageManager.PERMISSION_GRANTED) {
                        res = "1";
                    } else if (ActivityCompat.shouldShowRequestPermissionRationale(activity, permissions[i])) {
                        res = "2";
                        activity.finish();
                        break;
                    } else {
                        res = "0";
                        activity.finish();
                        break;
                    }
                }
                if (res.endsWith("1"))
                    return true;
                else if (res.endsWith("0"))
                    customPermissionDialog(activity);
                else if (res.endsWith("2")) {

                }
                return false;
            }
        }
        return false;
    }

    /**
     * Opens the system details page for this package. It reuses 1001, the same code as the
     * permission request, so result handlers see both with one code.
     */
    public static void customPermissionDialog(Activity activity) {
        Intent callIntent = new Intent(android.provider.Settings.ACTION_APPLICATION_DETAILS_SETTINGS);

        Uri uri = Uri.fromParts("package", activity.getPackageName(), null);
        callIntent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        callIntent.setData(uri);
        activity.startActivityForResult(callIntent, 1001);
    }

}
