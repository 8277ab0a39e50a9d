/*
 * Drives SettingActivity through its switches, theme check boxes and colour pickers, then checks
 * MyPrefrences and the window's bar colours. Each stored change finishes the screen and a new
 * instance starts. change() and startNext therefore hand back the restarted activity, and every
 * later assertion reads that one.
 */
package com.valritia.mvxplayermusic;

import android.app.Dialog;
import android.content.Intent;
import android.graphics.Color;
import android.view.ViewGroup;
import android.widget.TextView;

import com.valritia.mvxplayermusic.Activity.SettingActivity;
import com.valritia.mvxplayermusic.utils_project.MyPrefrences;

import org.junit.Test;
import org.robolectric.shadows.ShadowDialog;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotEquals;
import static org.junit.Assert.assertTrue;

public class SettingsTest extends AppTestBase {

    private SettingActivity settings() {
        return start(SettingActivity.class, new Intent(app, SettingActivity.class));
    }

    /** Taps the view; the screen stores the change and restarts, and the restarted screen is returned. */
    private SettingActivity change(SettingActivity settings, int id) {
        click(settings, id);
        // Fails here if the tap did not restart the screen, before startNext looks for a new one.
        assertTrue(settings.isFinishing());
        return startNext(SettingActivity.class);
    }

    /**
     * Multiplies each RGB channel by 0.9, rounds it and makes alpha opaque: 0x03A9F4 gives
     * channels 3, 152, 220 from 2.7, 152.1 and 219.6.
     */
    private static int darker(int color) {
        return Color.rgb(Math.round(Color.red(color) * 0.9f), Math.round(Color.green(color) * 0.9f), Math.round(Color.blue(color) * 0.9f));
    }

    @Test
    public void switchesAreStored() {
        SettingActivity settings = settings();
        // Each switch starts on, so one tap leaves it off.
        settings = change(settings, R.id.switch_autoplay);
        settings = change(settings, R.id.switch_repeatlooping);
        change(settings, R.id.switch_autocontrollerhide);
        MyPrefrences prefs = new MyPrefrences(app);
        assertFalse(prefs.getISAUTOPLAY());
        assertFalse(prefs.getISREPEATLOOPING());
        assertFalse(prefs.getAUTOCONTROLHIDE());
    }

    @Test
    public void themeAndPickedColoursShowOnTheBarsAndTexts() {
        SettingActivity settings = settings();
        int primary = Color.parseColor("#03A9F4");
        assertEquals(darker(primary), settings.getWindow().getStatusBarColor());
        assertEquals(darker(primary), settings.getWindow().getNavigationBarColor());

        settings = change(settings, R.id.checkBox_inverttheme);
        // XOR with 0xffffff flips the RGB channels and keeps alpha, so 0xFF03A9F4 becomes
        // 0xFFFC560B before darkening.
        assertEquals(darker(primary ^ 0xffffff), settings.getWindow().getStatusBarColor());
        settings = change(settings, R.id.checkBox_navtheme);
        // The navigation theme box makes the navigation bar stop following that colour.
        assertNotEquals(darker(primary ^ 0xffffff), settings.getWindow().getNavigationBarColor());
        // Inversion is turned off again, so the picked colours below are read as they are.
        settings = change(settings, R.id.checkBox_inverttheme);

        click(settings, R.id.imageView_primarycolor);
        Dialog chooser = ShadowDialog.getLatestDialog();
        // The first swatch of the first row in the chooser's palette is clicked.
        ViewGroup palette = (ViewGroup) chooser.findViewById(android.R.id.content);
        ((ViewGroup) palette.getChildAt(0)).getChildAt(0).performClick();
        // A pick closes the chooser and stores the colour at once.
        assertFalse(chooser.isShowing());
        assertEquals(Color.parseColor("#F44336"), (int) new MyPrefrences(app).getPRIMARYCOLOR());
        settings = startNext(SettingActivity.class);
        assertEquals(darker(Color.parseColor("#F44336")), settings.getWindow().getStatusBarColor());

        click(settings, R.id.imageView_accentcolor);
        // The seventh swatch of the same row is picked as the accent; the switches' text then
        // takes that colour.
        palette = (ViewGroup) ShadowDialog.getLatestDialog().findViewById(android.R.id.content);
        ((ViewGroup) palette.getChildAt(0)).getChildAt(6).performClick();
        settings = startNext(SettingActivity.class);
        TextView autoplay = settings.findViewById(R.id.switch_autoplay);
        assertEquals(Color.parseColor("#4CAF50"), autoplay.getCurrentTextColor());
    }
}
