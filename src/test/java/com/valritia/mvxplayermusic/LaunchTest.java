/*
 * Drives the app's start-up from the launcher. The splash screen fetches the config record from
 * the local server, stores ad keys and promo apps, then opens the promo screen, or opens the main
 * menu when the fetch fails or finds no record. Each test edits the shipped record with string
 * replacements before launch. It then checks where the splash goes and what ended up in
 * AppPrefrence, AllAdsKeyPlace and Common.
 */
package com.valritia.mvxplayermusic;

import android.content.Intent;
import android.net.Uri;

import com.google.android.gms.ads.MobileAds;
import com.valritia.mvxplayermusic.Activity.MainMenuActivity;
import com.valritia.mvxplayermusic.Activity.SplashActivity;
import com.valritia.mvxplayermusic.SDK.ActivitySkip;
import com.valritia.mvxplayermusic.SDK.AppPrefrence;
import com.valritia.mvxplayermusic.SDK.Common;
import com.valritia.mvxplayermusic.SDK.CrossPlatformDatum;

import org.junit.Test;

import java.time.Duration;
import java.util.ArrayList;
import java.util.List;

import androidx.recyclerview.widget.RecyclerView;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

public class LaunchTest extends AppTestBase {

    /**
     * Keeps the list order, so tests can compare the sequence of app names.
     */
    private static List<String> names(List<CrossPlatformDatum> data) {
        List<String> names = new ArrayList<>();
        for (CrossPlatformDatum datum : data) {
            names.add(datum.getAppName());
        }
        return names;
    }

    @Test
    public void splashFetchesConfigStoresAdKeysAndOpensPromoScreen() throws Exception {
        startConfig();
        Intent launcher = app.getPackageManager().getLaunchIntentForPackage(app.getPackageName());
        assertEquals(SplashActivity.class.getName(), launcher.getComponent().getClassName());
        SplashActivity splash = start(SplashActivity.class, launcher);
        // Two seconds first, to show the splash has not moved on yet; the five further seconds
        // pass its delay.
        run(Duration.ofSeconds(2));
        assertNull("the splash waits its delay", shadowOf(app).getNextStartedActivity());
        run(Duration.ofSeconds(5));
        nextStarted(ActivitySkip.class);
        assertTrue(splash.isFinishing());
        AppPrefrence prefs = new AppPrefrence(app);
        assertEquals("on", prefs.getAds_On_Off());
        assertEquals("placeholder-interstitial", prefs.getAM_INTERTITIAL());
        assertEquals("placeholder-banner", prefs.getAM_Adaptive_Banner());
        assertEquals("placeholder-app-id", MobileAds.getApplicationId());
        assertEquals(1, com.valritia.mvxplayermusic.AdsCode.AllAdsKeyPlace.videoAds.size());
        // Hotlinks first in server order, then the others; only two hotlinks become sdkAdData.
        assertEquals(6, Common.crossPlatformData.size());
        assertEquals(List.of("Sample Notes", "Sample Weather", "Sample Timer"), names(Common.crossPlatformData).subList(0, 3));
        assertEquals(List.of("Sample Notes", "Sample Weather"), names(Common.sdkAdData));
    }

    @Test
    public void withoutHotlinksSdkAdDataTakesEveryApp() throws Exception {
        // Renaming the key means the record has no hotlink list under the expected name, so
        // sdkAdData takes every promo app and equals crossPlatformData.
        launch("\"All_hotlink\"", "\"No_hotlink\"");
        nextStarted(ActivitySkip.class);
        assertEquals(3, Common.sdkAdData.size());
        assertEquals(Common.crossPlatformData, Common.sdkAdData);
    }

    @Test
    public void missingJsonDataStillMovesOnWithoutAdKeys() throws Exception {
        // Renaming json_data removes the ad block: no unit id is stored and no video ad is kept,
        // yet the splash still opens the promo screen.
        launch("\"json_data\"", "\"no_json_data\"");
        nextStarted(ActivitySkip.class);
        assertEquals("", new AppPrefrence(app).getAM_INTERTITIAL());
        assertTrue(com.valritia.mvxplayermusic.AdsCode.AllAdsKeyPlace.videoAds.isEmpty());
    }

    @Test
    public void unknownAppGets404AndSplashOpensMainMenu() throws Exception {
        // The record now sits under a different DAId, so the app's request finds none; the splash
        // falls back to the main menu and no promo data is stored.
        launch("\"DAId\": \"154\",\n      \"response\"", "\"DAId\": \"155\",\n      \"response\"");
        nextStarted(MainMenuActivity.class);
        assertTrue(Common.crossPlatformData.isEmpty());
    }

    @Test
    public void failedFetchOpensMainMenu() throws Exception {
        startConfig();
        // The server is stopped before the splash starts, so the request cannot connect. The field
        // is cleared so stopServer does not stop it a second time.
        server.stop();
        server = null;
        start(SplashActivity.class, new Intent(app, SplashActivity.class));
        run(Duration.ofSeconds(7));
        nextStarted(MainMenuActivity.class);
    }

    @Test
    public void promoScreenListsAppsLogoOpensStoreAndSkipOpensMainMenu() throws Exception {
        launch();
        ActivitySkip skip = startNext(ActivitySkip.class);
        RecyclerView list = skip.findViewById(R.id.rvSkip);
        // Six rows, one for each promo app in crossPlatformData.
        assertEquals(6, list.getAdapter().getItemCount());
        RecyclerView.ViewHolder first = list.findViewHolderForAdapterPosition(0);
        first.itemView.findViewById(R.id.img).performClick();
        Intent store = shadowOf(app).getNextStartedActivity();
        // The logo in the first row opens the store page of the first app in server order.
        assertEquals(Uri.parse("market://details?id=com.example.samplenotes"), store.getData());
        click(skip, R.id.btnSkip);
        nextStarted(MainMenuActivity.class);
        assertTrue(skip.isFinishing());
    }
}
