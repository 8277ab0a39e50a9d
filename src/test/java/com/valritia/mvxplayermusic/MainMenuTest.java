/*
 * Covers the main menu: its buttons, the update notice driven by Common.CF and Common.CURL,
 * opening a video handed in by another app, the answers to the storage-permission request, and the
 * two exit paths. promoApp puts one promo app into Common.crossPlatformData. With that app
 * present, the exit dialog leads to the thank-you screens; without it, the dialog closes the app
 * directly.
 */
package com.valritia.mvxplayermusic;

import android.Manifest;
import android.app.Dialog;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.net.Uri;
import android.provider.Settings;
import android.view.View;
import android.widget.FrameLayout;

import com.valritia.mvxplayermusic.Activity.MainActivity;
import com.valritia.mvxplayermusic.Activity.MainMenuActivity;
import com.valritia.mvxplayermusic.Activity.VideoPlayerActivity;
import com.valritia.mvxplayermusic.SDK.ActivityThankYou;
import com.valritia.mvxplayermusic.SDK.ActivityThanks;
import com.valritia.mvxplayermusic.SDK.Common;
import com.valritia.mvxplayermusic.SDK.CrossPlatformDatum;
import com.valritia.mvxplayermusic.SDK.MoreActivity;
import com.valritia.mvxplayermusic.models.VideoDataModel;

import org.junit.Test;
import org.robolectric.shadows.ShadowDialog;

import java.time.Duration;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

public class MainMenuTest extends AppTestBase {

    private MainMenuActivity menu() {
        return start(MainMenuActivity.class, new Intent(app, MainMenuActivity.class));
    }

    /**
     * The list is static, so AppTestBase's clear before each test keeps this entry from leaking
     * into other tests.
     */
    private void promoApp() {
        CrossPlatformDatum datum = new CrossPlatformDatum();
        datum.setAppName("Sample Chess");
        datum.setPackageName("com.example.samplechess");
        Common.crossPlatformData.add(datum);
    }

    @Test
    public void buttonsOpenBrowserMoreAppsStoreAndShare() {
        promoApp();
        MainMenuActivity menu = menu();
        assertNull("no notice without CF", ShadowDialog.getLatestDialog());
        click(menu, R.id.iv_start);
        nextStarted(MainActivity.class);
        click(menu, R.id.more);
        nextStarted(MoreActivity.class);
        click(menu, R.id.rate);
        // Rate opens the store page for the app's own package.
        assertEquals(Uri.parse("market://details?id=com.valritia.mvxplayermusic"), shadowOf(app).getNextStartedActivity().getData());
        click(menu, R.id.share);
        // Share goes through a chooser, and the ACTION_SEND intent travels as the chooser's
        // EXTRA_INTENT.
        Intent send = shadowOf(app).getNextStartedActivity().getParcelableExtra(Intent.EXTRA_INTENT);
        assertEquals(Intent.ACTION_SEND, send.getAction());
        assertTrue(send.getStringExtra(Intent.EXTRA_TEXT).contains("details?id=com.valritia.mvxplayermusic"));
    }

    @Test
    public void noticeShowsWithCfTrueAndOpensCurl() {
        // With CF set to "true", the menu shows the notice as it starts, and the notice's down
        // button opens CURL's address.
        Common.CF = "true";
        Common.CURL = "http://127.0.0.1/update";
        menu();
        Dialog notice = ShadowDialog.getLatestDialog();
        assertTrue(notice.isShowing());
        notice.findViewById(R.id.down).performClick();
        assertEquals(Uri.parse("http://127.0.0.1/update"), shadowOf(app).getNextStartedActivity().getData());
    }

    private void opensInPlayer(Uri uri) {
        Intent view = new Intent(Intent.ACTION_VIEW, uri);
        view.setClass(app, MainMenuActivity.class);
        start(MainMenuActivity.class, view);
        // The player receives the video as a VideoDataModel parcelable under "videoclass", not as
        // the URI.
        VideoDataModel video = nextStarted(VideoPlayerActivity.class).getParcelableExtra("videoclass");
        assertEquals(holiday.getAbsolutePath(), video.getUrl());
        assertEquals("holiday.mp4", video.getTitle());
    }

    @Test
    public void videoHandedInByAnotherAppOpensInPlayer() {
        opensInPlayer(Uri.fromFile(holiday));
        // Media id 2 is holiday in the media store set up by AppTestBase, so the file URI and the
        // content URI must yield the same model.
        opensInPlayer(Uri.parse("content://media/external/video/media/2"));
    }

    @Test
    public void permissionAnswerDecidesWhetherTheHandedInVideoOpens() {
        String[] asked = {Manifest.permission.READ_EXTERNAL_STORAGE};
        // With read permission denied, the menu asks for it instead of opening the video; the
        // request appears as an ACTION_REQUEST_PERMISSIONS activity.
        shadowOf(app).denyPermissions(asked);
        Intent view = new Intent(Intent.ACTION_VIEW, Uri.fromFile(holiday));
        view.setClass(app, MainMenuActivity.class);
        MainMenuActivity menu = start(MainMenuActivity.class, view);
        assertEquals(PackageManager.ACTION_REQUEST_PERMISSIONS, shadowOf(app).getNextStartedActivity().getAction());

        // While the system would still show a rationale, a denial finishes the menu without
        // starting anything.
        shadowOf(app.getPackageManager()).setShouldShowRequestPermissionRationale(asked[0], true);
        // The answers are delivered directly with request code 1001, one after another on the same
        // menu instance.
        menu.onRequestPermissionsResult(1001, asked, new int[]{PackageManager.PERMISSION_DENIED});
        assertTrue(menu.isFinishing());
        assertNull(shadowOf(app).getNextStartedActivity());

        // Once no rationale would be shown, a denial sends the user to the app's settings page.
        shadowOf(app.getPackageManager()).setShouldShowRequestPermissionRationale(asked[0], false);
        menu.onRequestPermissionsResult(1001, asked, new int[]{PackageManager.PERMISSION_DENIED});
        assertEquals(Settings.ACTION_APPLICATION_DETAILS_SETTINGS, shadowOf(app).getNextStartedActivity().getAction());
        // A denial counts even when a later permission in the same answer is granted.
        String[] both = {Manifest.permission.WRITE_EXTERNAL_STORAGE, asked[0]};
        menu.onRequestPermissionsResult(1001, both, new int[]{PackageManager.PERMISSION_DENIED, PackageManager.PERMISSION_GRANTED});
        assertEquals(Settings.ACTION_APPLICATION_DETAILS_SETTINGS, shadowOf(app).getNextStartedActivity().getAction());

        // A granted answer opens the handed-in video in the player.
        menu.onRequestPermissionsResult(1001, asked, new int[]{PackageManager.PERMISSION_GRANTED});
        nextStarted(VideoPlayerActivity.class);
    }

    @Test
    public void exitWithoutPromoAppsClosesTheApp() {
        MainMenuActivity menu = menu();
        menu.onBackPressed();
        // llYes confirms the exit dialog.
        ShadowDialog.getLatestDialog().findViewById(R.id.llYes).performClick();
        assertTrue(menu.isFinishing());
        assertNull(shadowOf(app).getNextStartedActivity());
    }

    @Test
    public void exitFlowThroughThankYouAndThanks() throws Exception {
        promoApp();
        MainMenuActivity menu = menu();
        menu.onBackPressed();
        Dialog exit = ShadowDialog.getLatestDialog();
        exit.findViewById(R.id.rate_3).performClick();
        // The store launch after the rating tap is only found once a second has run.
        run(Duration.ofSeconds(1));
        assertEquals(Uri.parse("market://details?id=com.valritia.mvxplayermusic"), shadowOf(app).getNextStartedActivity().getData());
        exit.findViewById(R.id.llYes).performClick();
        // With a promo app present, yes closes the dialog but keeps the menu running and moves on
        // to ActivityThankYou.
        assertFalse(exit.isShowing());
        assertFalse(menu.isFinishing());

        ActivityThankYou thankYou = startNext(ActivityThankYou.class);
        FrameLayout panel = thankYou.findViewById(R.id.d1);
        // The panel starts hidden, and back shows it instead of closing the activity.
        assertEquals(View.GONE, panel.getVisibility());
        thankYou.onBackPressed();
        assertEquals(View.VISIBLE, panel.getVisibility());
        click(thankYou, R.id.btn_yes);
        assertTrue(thankYou.isFinishing());

        // The thank-you screen's yes button leads on to ActivityThanks, whose rate button opens
        // the same store page.
        ActivityThanks thanks = startNext(ActivityThanks.class);
        click(thanks, R.id.btn_rate);
        assertEquals(Uri.parse("market://details?id=com.valritia.mvxplayermusic"), shadowOf(app).getNextStartedActivity().getData());
        click(thanks, R.id.btn_yes);
        assertTrue(thanks.isFinishing());
    }
}
