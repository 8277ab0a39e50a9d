/*
 * Checks the promo list on MoreActivity, how many rows the promo adapters report, and where
 * interstitial and banner ads appear according to the config. Most tests call launch() first, so
 * promo data and ad objects exist; the test without it expects MoreActivity to hand straight on to
 * MainMenuActivity. Shown interstitials are counted through toasts, and placed ads are read as the
 * first child of a RelativeLayout container on MainActivity.
 */
package com.valritia.mvxplayermusic;

import android.content.Intent;
import android.net.Uri;
import android.view.MotionEvent;
import android.view.View;
import android.widget.RelativeLayout;

import androidx.recyclerview.widget.RecyclerView;

import com.google.android.gms.ads.AdView;
import com.valritia.mvxplayermusic.Activity.MainActivity;
import com.valritia.mvxplayermusic.Activity.MainMenuActivity;
import com.valritia.mvxplayermusic.AdsCode.AllAdsKeyPlace;
import com.valritia.mvxplayermusic.SDK.ActivitySkip;
import com.valritia.mvxplayermusic.SDK.Common;
import com.valritia.mvxplayermusic.SDK.MoreActivity;
import com.valritia.mvxplayermusic.SDK.MoviesAdapter;
import com.valritia.mvxplayermusic.SDK.MoviesAdapter1;
import com.valritia.mvxplayermusic.SDK.MoviesAdapter_new;

import org.junit.Test;
import org.robolectric.shadows.ShadowToast;

import java.util.ArrayList;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

public class PromoAndAdsTest extends AppTestBase {

    @Test
    public void moreAppsListsPromoAppsAndInstallOpensTheStore() throws Exception {
        launch();
        MoreActivity more = start(MoreActivity.class, new Intent(app, MoreActivity.class));
        RecyclerView list = more.findViewById(R.id.rvSkip);
        // Six promo entries are expected once launch() has run.
        assertEquals(6, list.getAdapter().getItemCount());
        View install = list.findViewHolderForAdapterPosition(1).itemView.findViewById(R.id.bb);
        int[] at = new int[2];
        install.getLocationInWindow(at);
        // A down and then an up at the install button's centre, sent through the decor view in
        // window coordinates, goes through the real touch path rather than performClick; both
        // events use time 0 and no meta state.
        for (int action : new int[]{MotionEvent.ACTION_DOWN, MotionEvent.ACTION_UP}) {
            more.getWindow().getDecorView().dispatchTouchEvent(MotionEvent.obtain(0, 0, action, at[0] + install.getWidth() / 2f, at[1] + install.getHeight() / 2f, 0));
        }
        idle();
        assertEquals(Uri.parse("market://details?id=com.example.sampleweather"), shadowOf(app).getNextStartedActivity().getData());
    }

    @Test
    public void moreAppsWithoutPromoAppsOpensMainMenu() {
        // There is no launch() here, so no promo entries are loaded.
        start(MoreActivity.class, new Intent(app, MoreActivity.class));
        nextStarted(MainMenuActivity.class);
    }

    @Test
    public void adCountRuleCapsAtThreeButNeverPastTheData() throws Exception {
        launch();
        // MoviesAdapter is handed an empty list yet reports 3, so its count with "3" does not come
        // from that list.
        assertEquals(3, new MoviesAdapter(app, "3", new ArrayList<>()).getItemCount());
        assertEquals(3, new MoviesAdapter1(app, "3").getItemCount());
        assertEquals(6, new MoviesAdapter_new(app, "All").getItemCount());
        // Trims the shared static list from the front down to two entries; the adapter below is
        // built afterwards, so it sees only those two.
        while (Common.crossPlatformData.size() > 2) {
            Common.crossPlatformData.remove(0);
        }
        // Asking for 3 with only 2 entries yields 2.
        assertEquals(2, new MoviesAdapter_new(app, "3").getItemCount());
    }

    /**
     * Returns null for an empty container, otherwise its first child cast to AdView.
     */
    private static AdView adIn(MainActivity main, int container) {
        RelativeLayout layout = main.findViewById(container);
        return layout.getChildCount() == 0 ? null : (AdView) layout.getChildAt(0);
    }

    @Test
    public void adsOnLoadAndShowWithTheConfigsUnitIds() throws Exception {
        launch();
        assertEquals("placeholder-interstitial", AllAdsKeyPlace.interstitialAd.getAdUnitId());
        assertEquals("placeholder-beta", AllAdsKeyPlace.betaInterstitialAd.getAdUnitId());
        // Opening ActivitySkip shows the interstitial, which appears here as the toast "Ad".
        startNext(ActivitySkip.class);
        assertEquals("Ad", ShadowToast.getTextOfLatestToast());
        assertFalse("a shown ad is used up", AllAdsKeyPlace.interstitialAd.isLoaded());

        MainMenuActivity menu = start(MainMenuActivity.class, new Intent(app, MainMenuActivity.class));
        // The second toast means MainMenuActivity loaded a fresh interstitial and showed it.
        assertEquals("a new one is loaded and shown", 2, ShadowToast.shownToastCount());
        click(menu, R.id.iv_start);
        MainActivity main = startNext(MainActivity.class);
        // A third toast comes from the beta interstitial shown on the way into MainActivity.
        assertEquals("the beta ad is shown", 3, ShadowToast.shownToastCount());
        assertFalse(AllAdsKeyPlace.betaInterstitialAd.isLoaded());
        // Banner and rectangle go to separate containers, each with its own unit id.
        assertEquals("placeholder-banner", adIn(main, R.id.bannerContainer).getAdUnitId());
        assertEquals("placeholder-rectangle", adIn(main, R.id.adsContainer).getAdUnitId());
        assertTrue(adIn(main, R.id.adsContainer).isLoaded());
        assertEquals(View.VISIBLE, main.findViewById(R.id.bannerLayout).getVisibility());
    }

    @Test
    public void adsOffLoadAndShowNone() throws Exception {
        // Starts with ads_show_flag off instead of on, after which no interstitial object is
        // created.
        launch("\"ads_show_flag\": \"on\"", "\"ads_show_flag\": \"off\"");
        assertNull(AllAdsKeyPlace.interstitialAd);
        startNext(ActivitySkip.class);
        assertNull(ShadowToast.getLatestToast());
        MainActivity main = start(MainActivity.class, new Intent(app, MainActivity.class));
        assertNull(adIn(main, R.id.bannerContainer));
        assertNull(adIn(main, R.id.adsContainer));
        assertEquals(View.GONE, main.findViewById(R.id.bannerContainer).getVisibility());
    }

    @Test
    public void adWithoutItsUnitIdIsNotPlaced() throws Exception {
        // Only the banner's unit id is emptied.
        launch("\"AM BANNER\": \"placeholder-banner\"", "\"AM BANNER\": \"\"");
        MainActivity main = start(MainActivity.class, new Intent(app, MainActivity.class));
        assertNull(adIn(main, R.id.bannerContainer));
        // Only the empty banner's container is hidden; the surrounding bannerLayout stays visible.
        assertEquals(View.GONE, main.findViewById(R.id.bannerContainer).getVisibility());
        assertEquals(View.VISIBLE, main.findViewById(R.id.bannerLayout).getVisibility());
    }
}
