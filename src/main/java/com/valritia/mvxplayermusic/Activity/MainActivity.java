/*
 * Hosts the main video screen: onCreate fills the ad slots, sets the title and shows the folders
 * list. Bottom navigation taps, handled by navClick, then swap the fragment in the content area
 * and repaint the tab highlights. An options popup from the menu icon opens other activities or a
 * share chooser. Every fragment switch goes through openFragment, which replaces the content
 * container and records a back-stack entry. Lifecycle callbacks report this activity to
 * MyApplication as current on resume and as not running on pause.
 */
package com.valritia.mvxplayermusic.Activity;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.view.MenuInflater;
import android.view.MenuItem;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.appcompat.widget.PopupMenu;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentTransaction;

import com.valritia.mvxplayermusic.AdsCode.AllAdsKeyPlace;
import com.valritia.mvxplayermusic.AdsCode.CommonAds;
import com.valritia.mvxplayermusic.Helper.GalleryHelper;
import com.valritia.mvxplayermusic.MyApplication;
import com.valritia.mvxplayermusic.R;
import com.valritia.mvxplayermusic.SDK.MoreActivity;
import com.valritia.mvxplayermusic.fragments.AllVideosFragment;
import com.valritia.mvxplayermusic.fragments.FavortiesFragment;
import com.valritia.mvxplayermusic.fragments.FoldersFragment;
import com.valritia.mvxplayermusic.fragments.PrivacyFragment;
import com.valritia.mvxplayermusic.utils_project.MyPrefrences;

public class MainActivity extends ThemeCompatActivity implements PopupMenu.OnMenuItemClickListener {

    Activity activity;
    MyPrefrences myPrefrences;
    TextView title;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        // The layout id is passed to the base class before super.onCreate runs, and every
        // findViewById below expects views from activity_main.
        super.setLayout(R.layout.activity_main);
        super.onCreate(savedInstanceState);

        AllAdsKeyPlace.LoadInterstitialAds(this);
        AllAdsKeyPlace.ShowBetaInterstitialAdsOnCreate(this);

        RelativeLayout NativeBannerContainer = findViewById(R.id.adsContainer);
        RelativeLayout NativeBannerHoldView = findViewById(R.id.bannerLayout);
        CommonAds.NativeBannerAds(this, NativeBannerContainer, NativeBannerHoldView);

        final RelativeLayout bannerView = findViewById(R.id.bannerContainer);
        CommonAds.BannerAds(this, bannerView);


        activity = this;
        // fragmentManager is only assigned here and navClick uses it, so navClick relies on
        // onCreate having run first.
        fragmentManager = getSupportFragmentManager();
        myPrefrences = new MyPrefrences(this);
        title = findViewById(R.id.title);
        title.setText("Video Player");
        // Folders is the starting screen, which matches the default highlight that navClick
        // applies before choosing a tab.
        Fragment fragment = FoldersFragment.newInstance();
        openFragment(fragment);
        // The on-screen back control reuses the same back handling as the hardware back key.
        findViewById(R.id.back).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                onBackPressed();
            }
        });

    }

    /**
     * Only the menu icon id is acted on, and clicks from any other view do nothing.
     */
    public void onClick(View v) {
        int i = v.getId();
        if (i == R.id.imageView_menu) {
            showMenuOptions(v);
        }
    }

    public void showMenuOptions(View view) {
        PopupMenu popup = new PopupMenu(this, view);
        MenuInflater inflater = popup.getMenuInflater();
        inflater.inflate(R.menu.mainactivity_options, popup.getMenu());
        popup.setOnMenuItemClickListener(this);
        popup.show();
        popup.getMenu();
    }

    FragmentManager fragmentManager;

    /**
     * Highlights the tapped tab and loads its fragment, and the title changes to the privacy
     * heading only for the privacy tab.
     */
    public void navClick(View view) {
        int id = view.getId();

        title.setText("Video Player");
        LinearLayout folders = findViewById(R.id.navigation_folders);
        LinearLayout allVideos = findViewById(R.id.navigation_allvideos);
        LinearLayout privacy = findViewById(R.id.navigation_privacy);
        LinearLayout fav = findViewById(R.id.navigation_fav);


        // All tabs are first reset with folders highlighted, and each branch then repaints them.
        // For example, tapping favourites turns folders from accent back to transparent and fav to
        // accent. An unknown id leaves folders highlighted and the shown fragment unchanged.
        folders.setBackgroundColor(getResources().getColor(R.color.colorAccent));
        allVideos.setBackgroundColor(getResources().getColor(R.color.tra));
        privacy.setBackgroundColor(getResources().getColor(R.color.tra));
        fav.setBackgroundColor(getResources().getColor(R.color.tra));

        fragmentManager.
                beginTransaction();
        if (id == R.id.navigation_folders) {
            title.setText("Video Player");
            folders.setBackgroundColor(getResources().getColor(R.color.colorAccent));
            allVideos.setBackgroundColor(getResources().getColor(R.color.tra));
            privacy.setBackgroundColor(getResources().getColor(R.color.tra));
            fav.setBackgroundColor(getResources().getColor(R.color.tra));
            openFragment(FoldersFragment.newInstance());

        } else if (id == R.id.navigation_allvideos) {
            title.setText("Video Player");
            allVideos.setBackgroundColor(getResources().getColor(R.color.colorAccent));
            folders.setBackgroundColor(getResources().getColor(R.color.tra));
            privacy.setBackgroundColor(getResources().getColor(R.color.tra));
            fav.setBackgroundColor(getResources().getColor(R.color.tra));
            // The all-videos tab scans the gallery again on every tap and hands the fragment the
            // resulting allVideos list.
            openFragment(AllVideosFragment.newInstance(new GalleryHelper().fetchGalleryVideo(getApplicationContext()).allVideos));
        } else if (id == R.id.navigation_fav) {
            title.setText("Video Player");
            fav.setBackgroundColor(getResources().getColor(R.color.colorAccent));
            allVideos.setBackgroundColor(getResources().getColor(R.color.tra));
            privacy.setBackgroundColor(getResources().getColor(R.color.tra));
            folders.setBackgroundColor(getResources().getColor(R.color.tra));
            openFragment(FavortiesFragment.newInstance());
        } else if (id == R.id.navigation_privacy) {
            title.setText("Privacy Policy");
            privacy.setBackgroundColor(getResources().getColor(R.color.colorAccent));
            allVideos.setBackgroundColor(getResources().getColor(R.color.tra));
            folders.setBackgroundColor(getResources().getColor(R.color.tra));
            fav.setBackgroundColor(getResources().getColor(R.color.tra));
            openFragment(PrivacyFragment.newInstance());
        }
    }

    /**
     * Replaces whatever occupies the content container, and each call adds one back-stack entry,
     * so repeated tab taps keep adding entries.
     */
    public void openFragment(Fragment fragment) {
        FragmentTransaction transaction = getSupportFragmentManager().beginTransaction();
        transaction.replace(R.id.content, fragment);
        transaction.addToBackStack(null);
        transaction.commit();
    }

    /**
     * Builds a plain-text share with the app name as subject and a recommendation plus a store
     * listing link as body, then shows it through a chooser; any exception while starting it is
     * caught and ignored.
     */
    private void share() {
        try {
            Intent intent = new Intent(Intent.ACTION_SEND);
            intent.setType("text/plain");
            intent.putExtra(Intent.EXTRA_SUBJECT, getResources().getString(R.string.app_name));
            String shareMessage = "\n" + "Let me recommend you this application" + "\n\n";
            shareMessage = shareMessage + "https://play.google.com/store/apps/details?id=" + "com.valritia.mvxplayermusic" + "\n\n";
            intent.putExtra(Intent.EXTRA_TEXT, shareMessage);
            startActivity(Intent.createChooser(intent, "choose one"));
        } catch (Exception e) {
            e.toString();
        }
    }

    @Override
    public boolean onMenuItemClick(MenuItem item) {
        // Popup items are matched by id. moreapps, setting and share return true to mark the click
        // as handled, and anything else is passed to onOptionsItemSelected.
        switch (item.getItemId()) {
            case R.id.moreapps:
                startActivity(new Intent(getApplicationContext(), MoreActivity.class));
                return true;
            case R.id.setting:
                startActivity(new Intent(this, SettingActivity.class));
                return true;
            case R.id.share:
                share();
                return true;
            default:
                return super.onOptionsItemSelected(item);
        }
    }

    @Override
    public void onPause() {
        super.onPause();
        // Only the running flag is cleared here, and the activity reference stored in onResume is
        // kept.
        MyApplication app = (MyApplication) getApplicationContext();
        app.setRunningActivity(false);
    }

    @Override
    public void onResume() {
        super.onResume();

        MyApplication app = (MyApplication) getApplicationContext();
        // setCurrentActivity also sets the running flag back to true, undoing what onPause
        // cleared.
        app.setCurrentActivity(this);
    }

    @Override
    public void onBackPressed() {
        // Back always closes this activity, whatever fragments are on the back stack.
        finish();

    }
}
