/*
 * Runs MainActivity's video browser over the base class's holiday and birthday files as registered
 * with MediaStoreProvider. It covers the folder list, a folder's videos, the All Videos and
 * Favourites tabs, the privacy page, the options menu, and the per-row dialog that favourites and
 * deletes. Lists are read only from the RecyclerView's laid-out children, through rows() and
 * row(). After each navigation or change, the clock runs 300 ms so the list can be rebuilt. The
 * last test calls DBHelper directly, without the UI.
 */
package com.valritia.mvxplayermusic;

import android.app.Dialog;
import android.content.Intent;
import android.view.View;
import android.widget.TextView;

import androidx.appcompat.widget.PopupMenu;
import androidx.recyclerview.widget.RecyclerView;

import com.valritia.mvxplayermusic.Activity.MainActivity;
import com.valritia.mvxplayermusic.Activity.MainMenuActivity;
import com.valritia.mvxplayermusic.Activity.SettingActivity;
import com.valritia.mvxplayermusic.Activity.VideoPlayerActivity;
import com.valritia.mvxplayermusic.Helper.DBHelper;
import com.valritia.mvxplayermusic.Helper.GalleryHelper;
import com.valritia.mvxplayermusic.SDK.MoreActivity;
import com.valritia.mvxplayermusic.host.MediaStoreProvider;
import com.valritia.mvxplayermusic.models.VideoDataModel;

import org.junit.Test;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import java.io.File;
import java.nio.file.Files;
import java.time.Duration;
import java.util.ArrayList;
import java.util.List;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

public class VideoBrowserTest extends AppTestBase {

    /**
     * Reaches MainActivity as a user does, from the menu's start button, and then waits for the
     * first list.
     */
    private MainActivity browser() throws Exception {
        MainMenuActivity menu = start(MainMenuActivity.class, new Intent(app, MainMenuActivity.class));
        click(menu, R.id.iv_start);
        MainActivity main = startNext(MainActivity.class);
        run(Duration.ofMillis(300));
        return main;
    }

    /**
     * Calls navClick with the tab's view directly instead of tapping the bottom bar.
     */
    private void tab(MainActivity main, int id) throws Exception {
        main.navClick(main.findViewById(id));
        run(Duration.ofMillis(300));
    }

    /**
     * Turns each shown row into "title detail", where textId picks the detail view: txtSize on
     * folder rows, txt_size on video rows. Rows whose detail view is hidden are skipped, and the
     * result is sorted so adapter order does not matter.
     */
    private static List<String> rows(MainActivity main, int textId) {
        RecyclerView list = main.findViewById(R.id.recycleview);
        List<String> rows = new ArrayList<>();
        for (int i = 0; i < list.getChildCount(); i++) {
            View row = list.getChildAt(i);
            if (row.findViewById(textId).isShown()) {
                rows.add(((TextView) row.findViewById(R.id.txtTitle)).getText() + " " + ((TextView) row.findViewById(textId)).getText());
            }
        }
        rows.sort(null);
        return rows;
    }

    @Test
    public void foldersAllVideosFavouritesPrivacyAndMenu() throws Exception {
        // A third 1024-byte video next to holiday gives that folder two videos.
        File party = new File(holiday.getParentFile(), "party.mp4");
        Files.write(party.toPath(), new byte[1024]);
        // The root is registered after the file is written, so the media store lists the new file
        // too.
        MediaStoreProvider.register(folder.getRoot());
        MainActivity main = browser();
        assertEquals("Video Player", ((TextView) main.findViewById(R.id.title)).getText().toString());
        // Folder counts read "Video" for one and "Videos" for more.
        assertEquals(List.of("Camera 1 Video", "Movies 2 Videos"), rows(main, R.id.txtSize));

        RecyclerView folders = main.findViewById(R.id.recycleview);
        for (int i = 0; i < folders.getChildCount(); i++) {
            if (((TextView) folders.getChildAt(i).findViewById(R.id.txtTitle)).getText().equals("Movies")) {
                folders.getChildAt(i).performClick();
            }
        }
        run(Duration.ofMillis(300));
        // 1024 bytes show as 1.00 KB; holiday shows 2.00 KB, twice that.
        assertEquals(List.of("holiday.mp4 2.00 KB", "party.mp4 1.00 KB"), rows(main, R.id.txt_size));

        tab(main, R.id.navigation_allvideos);
        // All Videos lists the files of every folder, three here.
        assertEquals(3, rows(main, R.id.txt_size).size());
        tab(main, R.id.navigation_fav);
        assertEquals(List.of(), rows(main, R.id.txt_size));
        tab(main, R.id.navigation_privacy);
        assertEquals("Privacy Policy", ((TextView) main.findViewById(R.id.title)).getText().toString());

        // The menu items are taken from a PopupMenu inflated from the same resource and passed to
        // onMenuItemClick.
        click(main, R.id.imageView_menu);
        PopupMenu popup = new PopupMenu(main, main.findViewById(R.id.imageView_menu));
        popup.inflate(R.menu.mainactivity_options);
        main.onMenuItemClick(popup.getMenu().findItem(R.id.moreapps));
        nextStarted(MoreActivity.class);
        main.onMenuItemClick(popup.getMenu().findItem(R.id.setting));
        nextStarted(SettingActivity.class);
        main.onMenuItemClick(popup.getMenu().findItem(R.id.share));
        // Share goes through a chooser.
        assertEquals(Intent.ACTION_CHOOSER, shadowOf(app).getNextStartedActivity().getAction());
    }

    /**
     * Searches only the attached rows; an off-screen or absent title fails the test.
     */
    private View row(MainActivity main, String title) {
        RecyclerView list = main.findViewById(R.id.recycleview);
        for (int i = 0; i < list.getChildCount(); i++) {
            if (((TextView) list.getChildAt(i).findViewById(R.id.txtTitle)).getText().equals(title)) {
                return list.getChildAt(i);
            }
        }
        throw new AssertionError("no row " + title);
    }

    /**
     * Opens the row's option dialog and returns it after the click's posted work has run.
     */
    private Dialog options(MainActivity main, String title) {
        row(main, title).findViewById(R.id.iv_option).performClick();
        idle();
        return ShadowDialog.getLatestDialog();
    }

    @Test
    public void rowOpensPlayerTogglesFavouriteAndDeletes() throws Exception {
        MainActivity main = browser();
        tab(main, R.id.navigation_allvideos);
        // Tapping a row's body opens the player with that row's video as the "videoclass" extra.
        row(main, "holiday.mp4").findViewById(R.id.toplinearcustom).performClick();
        VideoDataModel played = nextStarted(VideoPlayerActivity.class).getParcelableExtra("videoclass");
        assertEquals(holiday.getAbsolutePath(), played.getUrl());
        // Taps before the refreshed list is laid out again find no row and are ignored.
        row(main, "birthday.mp4").findViewById(R.id.toplinearcustom).performClick();
        row(main, "birthday.mp4").findViewById(R.id.iv_option).performClick();
        assertNull(shadowOf(app).getNextStartedActivity());
        run(Duration.ofMillis(300));

        // The dialog's label gives the state: "Add" while the video is not a favourite, "Remove"
        // once it is.
        Dialog dialog = options(main, "holiday.mp4");
        TextView favourite = dialog.findViewById(R.id.txt_fvrt);
        assertEquals("Add To Favourite", favourite.getText().toString());
        favourite.performClick();
        tab(main, R.id.navigation_fav);
        assertEquals(List.of("holiday.mp4 2.00 KB"), rows(main, R.id.txt_size));
        dialog = options(main, "holiday.mp4");
        favourite = dialog.findViewById(R.id.txt_fvrt);
        assertEquals("Remove From Favourite", favourite.getText().toString());
        favourite.performClick();
        // Unfavouriting inside the Favourites tab drops the row from that list.
        run(Duration.ofMillis(300));
        assertEquals(List.of(), rows(main, R.id.txt_size));

        tab(main, R.id.navigation_allvideos);
        // Delete removes the file on disk, its row, and its entry in a fresh media scan.
        options(main, "birthday.mp4").findViewById(R.id.txt_delete).performClick();
        run(Duration.ofMillis(300));
        assertFalse(birthday.exists());
        assertEquals(List.of("holiday.mp4 2.00 KB"), rows(main, R.id.txt_size));
        assertEquals(1, new GalleryHelper().fetchGalleryVideo(app).allVideos.size());
    }

    /**
     * Returns the label as it stood before the tap, which is the action the tap performed.
     */
    private static String favourite(Dialog dialog) {
        TextView favourite = dialog.findViewById(R.id.txt_fvrt);
        String label = favourite.getText().toString();
        favourite.performClick();
        idle();
        return label;
    }

    @Test
    public void unfavouritingInAllVideosKeepsTheRow() throws Exception {
        MainActivity main = browser();
        tab(main, R.id.navigation_allvideos);
        assertEquals("Add To Favourite", favourite(options(main, "holiday.mp4")));
        assertEquals("Remove From Favourite", favourite(options(main, "holiday.mp4")));
        run(Duration.ofMillis(300));
        // In All Videos the row stays; only the database entry goes.
        assertEquals(2, rows(main, R.id.txt_size).size());
        assertFalse(((MyApplication) app).dbHelper.isUrlFavourite(holiday.getAbsolutePath()));
    }

    @Test
    public void favouriteEntryReadsTheRowsVideoAfterADelete() throws Exception {
        MainActivity main = browser();
        tab(main, R.id.navigation_allvideos);
        RecyclerView list = main.findViewById(R.id.recycleview);
        // Whichever video sits first is deleted, so the other may move to a new position; its
        // dialog must still act on that video.
        String first = ((TextView) list.getChildAt(0).findViewById(R.id.txtTitle)).getText().toString();
        String other = first.equals("holiday.mp4") ? "birthday.mp4" : "holiday.mp4";
        options(main, first).findViewById(R.id.txt_delete).performClick();
        run(Duration.ofMillis(300));
        assertEquals("Add To Favourite", favourite(options(main, other)));
        run(Duration.ofMillis(300));
        assertEquals("Remove From Favourite", favourite(options(main, other)));
        assertEquals("Remove From Favourite", ShadowToast.getTextOfLatestToast());
        assertEquals(0, ((MyApplication) app).dbHelper.getAllFavUrls().size());
    }

    @Test
    public void favouritesKeepDuplicatesAndDeleteThemTogether() {
        ((MyApplication) app).thingsBeforeStartApp();
        // dbHelper is read after thingsBeforeStartApp, without starting any activity.
        DBHelper db = ((MyApplication) app).dbHelper;
        assertFalse(db.isUrlFavourite(null));
        db.insertFavUrl(holiday.getAbsolutePath());
        // Inserting the same path twice stores two entries.
        db.insertFavUrl(holiday.getAbsolutePath());
        db.insertFavUrl("/gone.mp4");
        assertTrue(db.isUrlFavourite(holiday.getAbsolutePath()));
        // A duplicate shows the video twice; a stored path no longer in the media store is left out.
        assertEquals(2, new GalleryHelper().fetchFavourteVideos(app).size());
        // Returns how many entries were removed, here both copies of holiday.
        assertEquals(2, (int) db.deleteFavUrl(holiday.getAbsolutePath()));
        assertFalse(db.isUrlFavourite(holiday.getAbsolutePath()));
        // An entry with no matching video stays in the table.
        assertEquals(List.of("/gone.mp4"), db.getAllFavUrls());
    }
}
