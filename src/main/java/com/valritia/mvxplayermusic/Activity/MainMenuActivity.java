/*
 * Shows the launcher menu, which may first raise a blocking dialog, then shows interstitial and
 * native ads, registers itself with the application object and asks for storage permissions. Once
 * permissions are held, whether at once or through onRequestPermissionsResult,
 * allPermissionGranted runs the application's start-up work. If the activity was opened with a
 * data URI, it also turns that URI into a file path and then a VideoDataModel, and opens
 * VideoPlayerActivity with it. The buttons open MainActivity, MoreActivity, the store listing or a
 * share chooser. Back shows an exit dialog whose rating options open the store listing, and whose
 * yes button either closes the task or opens ActivityThankYou.
 */
package com.valritia.mvxplayermusic.Activity;

import android.Manifest;
import android.app.Dialog;
import android.content.Intent;
import android.content.res.ColorStateList;
import android.graphics.Typeface;
import android.graphics.drawable.ColorDrawable;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.os.Handler;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;

import com.valritia.mvxplayermusic.AdsCode.AllAdsKeyPlace;
import com.valritia.mvxplayermusic.AdsCode.CommonAds;
import com.valritia.mvxplayermusic.MyApplication;
import com.valritia.mvxplayermusic.R;
import com.valritia.mvxplayermusic.SDK.ActivityThankYou;
import com.valritia.mvxplayermusic.SDK.Common;
import com.valritia.mvxplayermusic.SDK.MoreActivity;
import com.valritia.mvxplayermusic.models.VideoDataModel;
import com.valritia.mvxplayermusic.utils_project.CommonMethods;
import com.valritia.mvxplayermusic.utils_project.GPermission;
import com.valritia.mvxplayermusic.utils_project.MyPrefrences;

import java.util.ArrayList;
import java.util.Objects;

public class MainMenuActivity extends AppCompatActivity {
    MyPrefrences myPrefrences;
    ImageView iv_start;
    /**
     * Set in onCreate when the launch intent carries data, and read by allPermissionGranted, which
     * may run later from the permission callback, long after onCreate has returned.
     */
    boolean isGalleryRequestToPlay = false;
    /**
     * Keeps the launch intent so allPermissionGranted can read its URI later; it is assigned in
     * onCreate before permissionCheck runs, and the gallery path depends on that order.
     */
    Intent intent;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_main_menu);

        // Common.CF is tested with String.matches, a whole-string regular-expression match, so
        // only the exact text "true" shows the dialog, and the null check runs first so a null
        // value skips it. The dialog cannot be cancelled, and its button opens Common.CURL in a
        // viewer without dismissing it, so the menu stays covered.
        if(Common.CF!=null&& Common.CF.matches("true"))
        {
            final Dialog dialog2=new Dialog(MainMenuActivity.this,R.style.Theme_Dialog);
            dialog2.setContentView(R.layout.dig_rd);
            dialog2.setCancelable(false);
            dialog2.findViewById(R.id.down).setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    Intent i = new Intent(Intent.ACTION_VIEW);
                    i.setData(Uri.parse(Common.CURL));
                    startActivity(i);
                }
            });
            dialog2.show();
        }
        AllAdsKeyPlace.LoadInterstitialAds(this);
        AllAdsKeyPlace.ShowInterstitialAdsOnCreate(this);
        // Both containers are looked up by id and cast to RelativeLayout, so the layout must
        // declare them with that type or the cast throws.
        CommonAds.NativeAdd(MainMenuActivity.this, (RelativeLayout) findViewById(R.id.adsContainer), (RelativeLayout) findViewById(R.id.rlBanner));
        intent = getIntent();
        if (intent.getDataString() != null) {
            isGalleryRequestToPlay = true;
        }


        ((MyApplication) getApplicationContext()).setCurrentActivity(this);
        myPrefrences = new MyPrefrences(MainMenuActivity.this);
        // Must come after intent and isGalleryRequestToPlay are set, because when permissions are
        // already held, or on systems older than Android 6.0, it calls allPermissionGranted at
        // once, which reads both fields.
        permissionCheck();

        iv_start = findViewById(R.id.iv_start);
        iv_start.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Intent mainactivityintent = new Intent(getApplicationContext(), MainActivity.class);
                startActivity(mainactivityintent);

            }
        });

        findViewById(R.id.more).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                startActivity(new Intent(getApplicationContext(), MoreActivity.class));
            }
        });
        findViewById(R.id.rate).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                try {
                    startActivity(new Intent(Intent.ACTION_VIEW,
                            Uri.parse("market://details?id=com.valritia.mvxplayermusic")));
                } catch (Exception ignored) {
                }
            }
        });
        findViewById(R.id.share).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                try {
                    Intent sendIntent = new Intent();
                    sendIntent.setAction(Intent.ACTION_SEND);
                    sendIntent.setType("text/plain");
                    sendIntent.putExtra(Intent.EXTRA_SUBJECT, getResources().getString(R.string.app_name));
                    // The shared text is a blank line, the recommendation line, then the store web
                    // link for this package, so the receiver can open it in any browser.
                    String shareMessage = "\nLet me recommend you this application\n\n";
                    shareMessage = shareMessage + "https://play.google.com/store/apps/details?id=" + "com.valritia.mvxplayermusic" + "\n\n";
                    sendIntent.putExtra(Intent.EXTRA_TEXT, shareMessage);
                    // A chooser is shown on each tap, so the user picks the target app every time
                    // instead of a default handler being used.
                    startActivity(Intent.createChooser(sendIntent, "choose one"));
                } catch (Exception e) {
                    e.toString();
                }
            }
        });

    }

    @Override
    public void onRequestPermissionsResult(int requestCode, String[] permissions, int[] grantResults) {
        // GPermission judges from the result arrays whether the request succeeded. Only then does
        // start-up run, so a denial leaves the menu usable but skips allPermissionGranted,
        // including gallery playback.
        boolean isGrant = GPermission.onActivityResult(MainMenuActivity.this, requestCode, permissions, grantResults);/////////here permission is granted or not
        if (isGrant) {
            allPermissionGranted();
        }
    }

    public void permissionCheck() {
        // Runtime permissions exist from Android 6.0 (API 23); on older systems they are granted
        // at install time, so start-up runs straight away.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
            ArrayList<String> PermissionNeed = new ArrayList<>();
            PermissionNeed.add(Manifest.permission.WRITE_EXTERNAL_STORAGE);
            PermissionNeed.add(Manifest.permission.READ_EXTERNAL_STORAGE);
            // When true, both listed permissions are already held and start-up runs here.
            // Otherwise allPermissionGranted is not called from this method, and
            // onRequestPermissionsResult is the only other caller.
            boolean isGrant = GPermission.checkAndRequestPermissions(MainMenuActivity.this, PermissionNeed);
            if (isGrant) {
                allPermissionGranted();
            }
        } else {
            allPermissionGranted();
        }
    }

    /**
     * Runs the application's start-up work first, on every call. Only for a launch with data does
     * it go on to resolve the URI to a path, the path to a model, and open the player.
     */
    public void allPermissionGranted() {
        ((MyApplication) getApplication()).thingsBeforeStartApp();
        if (isGalleryRequestToPlay) {
            String videopath = intent.getData().toString();
            videopath = videopath.replace("%20", " ");
            VideoDataModel m = null;
            if (videopath.startsWith("file://")) {
                videopath = CommonMethods.getFilePath(Uri.parse(videopath));
            }else{
                videopath = CommonMethods.getContentPath(this,Uri.parse(videopath));
            }

            // Either resolver may return null. Then no model is built, m stays null and nothing is
            // started, so the user stays on the menu.
            if (videopath != null) {
                m = CommonMethods.getDataModelFromUrl(getApplicationContext(), videopath);
            }

            if (m != null) {
                // The model travels as the "videoclass" extra, so VideoDataModel must be
                // Parcelable or Serializable for putExtra to accept it.
                Intent activity = new Intent(getApplicationContext(), VideoPlayerActivity.class);
                activity.putExtra("videoclass", m);
                startActivity(activity);
            }


        }
    }

    /**
     * Replaces the default back action. Back never leaves directly; it only shows this cancelable
     * exit dialog, and leaving happens through its yes button.
     */
    @Override
    public void onBackPressed() {
        final Dialog dialog = new Dialog(MainMenuActivity.this, R.style.DialogTheme);
        dialog.setContentView(R.layout.dialog_exit);
        dialog.setCancelable(true);
        // requireNonNull throws at once if the dialog has no window; the dialog colour then
        // replaces the theme's window background.
        Objects.requireNonNull(dialog.getWindow()).setBackgroundDrawable(new ColorDrawable(getResources().getColor(R.color.dialog)));
        TextView yes, no;
        yes = dialog.findViewById(R.id.llYes);
        no = dialog.findViewById(R.id.llNo);
        final TextView txt1 = dialog.findViewById(R.id.txt1);
        final TextView txt2 = dialog.findViewById(R.id.txt2);
        final TextView txt4 = dialog.findViewById(R.id.txt4);
        final TextView txt3 = dialog.findViewById(R.id.txt3);
        final TextView txt5 = dialog.findViewById(R.id.txt5);
        // The star views are final so the anonymous click listeners below can capture them.
        final ImageView rate_1 = dialog.findViewById(R.id.rate_1);
        final ImageView rate_2 = dialog.findViewById(R.id.rate_2);
        final ImageView rate_3 = dialog.findViewById(R.id.rate_3);
        final ImageView rate_4 = dialog.findViewById(R.id.rate_4);
        final ImageView rate_5 = dialog.findViewById(R.id.rate_5);

        // Each rating option marks its own label black and bold, greys the other four, then opens
        // the store listing after 600 ms so the highlight is seen first. Options one to four grey
        // the fifth star, which only the fifth option tints.
        rate_1.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                rate_5.setImageTintList(ColorStateList.valueOf(getResources().getColor(R.color.light_gray)));
                txt1.setTextColor(getResources().getColor(R.color.black));
                txt1.setTypeface(null, Typeface.BOLD);
                txt3.setTypeface(null, Typeface.NORMAL);
                txt2.setTypeface(null, Typeface.NORMAL);
                txt4.setTypeface(null, Typeface.NORMAL);
                txt5.setTypeface(null, Typeface.NORMAL);
                txt2.setTextColor(getResources().getColor(R.color.light_gray));
                txt3.setTextColor(getResources().getColor(R.color.light_gray));
                txt4.setTextColor(getResources().getColor(R.color.light_gray));
                txt5.setTextColor(getResources().getColor(R.color.light_gray));
                // The Handler is made on the main thread and posts to its looper. No code removes
                // this callback, so the store opens 600 ms later even if the dialog is closed in
                // between.
                new Handler().postDelayed(new Runnable() {
                    @Override
                    public void run() {
                        try {
                            startActivity(new Intent(Intent.ACTION_VIEW,
                                    Uri.parse("market://details?id=com.valritia.mvxplayermusic")));
                        } catch (Exception ignored) {
                        }
                    }
                }, 600);
            }
        });

        rate_2.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                rate_5.setImageTintList(ColorStateList.valueOf(getResources().getColor(R.color.light_gray)));
                txt2.setTextColor(getResources().getColor(R.color.black));
                txt2.setTypeface(null, Typeface.BOLD);
                txt1.setTypeface(null, Typeface.NORMAL);
                txt3.setTypeface(null, Typeface.NORMAL);
                txt4.setTypeface(null, Typeface.NORMAL);
                txt5.setTypeface(null, Typeface.NORMAL);
                txt1.setTextColor(getResources().getColor(R.color.light_gray));
                txt3.setTextColor(getResources().getColor(R.color.light_gray));
                txt4.setTextColor(getResources().getColor(R.color.light_gray));
                txt5.setTextColor(getResources().getColor(R.color.light_gray));
                new Handler().postDelayed(new Runnable() {
                    @Override
                    public void run() {
                        try {
                            startActivity(new Intent(Intent.ACTION_VIEW,
                                    Uri.parse("market://details?id=com.valritia.mvxplayermusic")));
                        } catch (Exception ignored) {
                        }
                    }
                }, 600);

            }
        });

        rate_3.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                rate_5.setImageTintList(ColorStateList.valueOf(getResources().getColor(R.color.light_gray)));
                txt3.setTextColor(getResources().getColor(R.color.black));
                txt3.setTypeface(null, Typeface.BOLD);
                txt1.setTypeface(null, Typeface.NORMAL);
                txt2.setTypeface(null, Typeface.NORMAL);
                txt4.setTypeface(null, Typeface.NORMAL);
                txt5.setTypeface(null, Typeface.NORMAL);
                txt2.setTextColor(getResources().getColor(R.color.light_gray));
                txt1.setTextColor(getResources().getColor(R.color.light_gray));
                txt4.setTextColor(getResources().getColor(R.color.light_gray));
                txt5.setTextColor(getResources().getColor(R.color.light_gray));
                new Handler().postDelayed(new Runnable() {
                    @Override
                    public void run() {
                        try {
                            startActivity(new Intent(Intent.ACTION_VIEW,
                                    Uri.parse("market://details?id=com.valritia.mvxplayermusic")));
                        } catch (Exception ignored) {
                        }
                    }
                }, 600);
            }
        });

        rate_4.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                rate_5.setImageTintList(ColorStateList.valueOf(getResources().getColor(R.color.light_gray)));
                txt4.setTextColor(getResources().getColor(R.color.black));
                txt4.setTypeface(null, Typeface.BOLD);
                txt1.setTypeface(null, Typeface.NORMAL);
                txt2.setTypeface(null, Typeface.NORMAL);
                txt3.setTypeface(null, Typeface.NORMAL);
                txt5.setTypeface(null, Typeface.NORMAL);
                txt2.setTextColor(getResources().getColor(R.color.light_gray));
                txt3.setTextColor(getResources().getColor(R.color.light_gray));
                txt1.setTextColor(getResources().getColor(R.color.light_gray));
                txt5.setTextColor(getResources().getColor(R.color.light_gray));
                new Handler().postDelayed(new Runnable() {
                    @Override
                    public void run() {
                        try {
                            startActivity(new Intent(Intent.ACTION_VIEW,
                                    Uri.parse("market://details?id=com.valritia.mvxplayermusic")));
                        } catch (Exception ignored) {
                        }
                    }
                }, 600);
            }
        });

        rate_5.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Tints star five in the accent colour and greys stars one to four, so after this
                // choice only the fifth star stands out.
                rate_5.setImageTintList(ColorStateList.valueOf(getResources().getColor(R.color.colorAccent)));
                rate_2.setImageTintList(ColorStateList.valueOf(getResources().getColor(R.color.light_gray)));
                rate_3.setImageTintList(ColorStateList.valueOf(getResources().getColor(R.color.light_gray)));
                rate_4.setImageTintList(ColorStateList.valueOf(getResources().getColor(R.color.light_gray)));
                rate_1.setImageTintList(ColorStateList.valueOf(getResources().getColor(R.color.light_gray)));
                txt5.setTextColor(getResources().getColor(R.color.black));
                txt5.setTypeface(null, Typeface.BOLD);
                txt1.setTypeface(null, Typeface.NORMAL);
                txt2.setTypeface(null, Typeface.NORMAL);
                txt3.setTypeface(null, Typeface.NORMAL);
                txt4.setTypeface(null, Typeface.NORMAL);
                txt2.setTextColor(getResources().getColor(R.color.light_gray));
                txt3.setTextColor(getResources().getColor(R.color.light_gray));
                txt4.setTextColor(getResources().getColor(R.color.light_gray));
                txt1.setTextColor(getResources().getColor(R.color.light_gray));
                new Handler().postDelayed(new Runnable() {
                    @Override
                    public void run() {
                        try {
                            startActivity(new Intent(Intent.ACTION_VIEW,
                                    Uri.parse("market://details?id=com.valritia.mvxplayermusic")));
                        } catch (Exception ignored) {
                        }
                    }
                }, 600);
            }
        });

        yes.setOnClickListener(new View.OnClickListener() {
            public void onClick(View view) {
                // When Common.crossPlatformData is empty, finishAffinity closes this activity and
                // every activity below it in the task. Otherwise only the dialog closes and
                // ActivityThankYou opens on top, leaving this menu on the back stack.
                if(Common.crossPlatformData.isEmpty()) {
                    dialog.dismiss();
                    finishAffinity();
                }
                else
                {
                    dialog.dismiss();
                    Intent iLogin = new Intent(MainMenuActivity.this, ActivityThankYou.class);
                    startActivity(iLogin);
                }
            }
        });
        no.setOnClickListener(new View.OnClickListener() {
            public void onClick(View view) {
                // The no button also opens the store listing before closing the dialog; a failed
                // launch is ignored, so the dismiss always runs.
                try {
                    startActivity(new Intent(Intent.ACTION_VIEW,
                            Uri.parse("market://details?id=com.valritia.mvxplayermusic")));
                } catch (Exception ignored) {
                }
                dialog.dismiss();
            }
        });
        dialog.show();
    }
}
