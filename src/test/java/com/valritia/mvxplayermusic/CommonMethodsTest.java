/*
 * Checks CommonMethods' duration, size and path helpers against fixed inputs and the two videos
 * from AppTestBase. The expected strings pin the exact formats, including the trailing space in
 * list durations and the text returned for zero.
 */
package com.valritia.mvxplayermusic;

import android.net.Uri;

import com.valritia.mvxplayermusic.utils_project.CommonMethods;

import org.junit.Test;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;

public class CommonMethodsTest extends AppTestBase {

    @Test
    public void durationsForListsAndController() {
        assertEquals(" ** min : ** sec", CommonMethods.getDuration(0));
        // 754000 ms is 12 min 34 s.
        assertEquals("12:34 ", CommonMethods.getDuration(754000));
        assertEquals("1:02:03", CommonMethods.getDurationForController(3723000));
        // 90000000 ms is 25 hours, yet the expected text is 1:00:00, which matches the hours taken
        // modulo 24.
        assertEquals("1:00:00", CommonMethods.getDurationForController(90000000));
        assertEquals("1:05", CommonMethods.convertDuration(65000));
    }

    @Test
    public void fileSizesIn1024Units() {
        assertEquals("0.50 KB", CommonMethods.getFileSize(512));
        assertEquals("1.50 MB", CommonMethods.getFileSize(1536L * 1024));
        assertEquals("2.00 GB", CommonMethods.getFileSize(2L * 1024 * 1024 * 1024));
        // One TB lies beyond GB, the largest unit handled, and gives an empty string.
        assertEquals("", CommonMethods.getFileSize(1024L * 1024 * 1024 * 1024));
    }

    @Test
    public void pathsFromFileAndContentUris() {
        assertEquals("/sdcard/my clip.mp4", CommonMethods.getFilePath(Uri.parse("file:///sdcard/my%20clip.mp4")));
        // Media id 1 resolves to birthday's file and id 9 to nothing.
        assertEquals(birthday.getAbsolutePath(), CommonMethods.getContentPath(app, Uri.parse("content://media/external/video/media/1")));
        assertNull(CommonMethods.getContentPath(app, Uri.parse("content://media/external/video/media/9")));
        assertNull(CommonMethods.getDataModelFromUrl(app, "/sdcard/gone.mp4"));
    }
}
