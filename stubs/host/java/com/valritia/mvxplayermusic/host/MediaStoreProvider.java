/*
 * Unlike the device's media store, it ignores the sort order, so rows come in id order, which
 * follows the sorted file paths.
 */
package com.valritia.mvxplayermusic.host;

import android.content.ContentProvider;
import android.content.ContentUris;
import android.content.ContentValues;
import android.database.Cursor;
import android.database.MatrixCursor;
import android.media.MediaMetadataRetriever;
import android.net.Uri;
import android.provider.MediaStore;

import org.robolectric.Robolectric;

import java.io.File;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;
import java.util.Map;
import java.util.TreeMap;

/**
 * Stand-in for the device's media store, which Robolectric doesn't provide: the "media" provider
 * over a folder of video files, one row a file. The external video table holds the folder's files
 * and the internal one none. It answers all rows, the selections "_id = ?" and "_data = ?", one row
 * by its item URI, and delete by item URI, which deletes the file too, as on a device.
 */
public class MediaStoreProvider extends ContentProvider {
    private static final String[] COLUMNS = {MediaStore.Video.Media._ID, MediaStore.Video.Media.DATA,
            MediaStore.Video.Media.DISPLAY_NAME, MediaStore.Video.Media.BUCKET_DISPLAY_NAME,
            MediaStore.Video.Media.DATE_ADDED, MediaStore.Video.Media.DURATION, MediaStore.Video.Media.RESOLUTION};
    private static final Map<Long, File> videos = new TreeMap<>();

    /** Registers the provider, as the device has it, over every file below the folder. */
    public static void register(File folder) {
        videos.clear();
        List<File> files = new ArrayList<>();
        collect(folder, files);
        files.sort(null);
        for (File file : files) {
            videos.put((long) videos.size() + 1, file);
        }
        Robolectric.setupContentProvider(MediaStoreProvider.class, "media");
    }

    private static void collect(File folder, List<File> files) {
        File[] children = folder.listFiles();
        if (children == null) {
            return;
        }
        for (File child : children) {
            if (child.isDirectory()) {
                collect(child, files);
            } else {
                files.add(child);
            }
        }
    }

    private static int duration(File file) {
        String duration = metadata(file, MediaMetadataRetriever.METADATA_KEY_DURATION);
        return duration == null ? 0 : Integer.parseInt(duration);
    }

    private static String metadata(File file, int key) {
        MediaMetadataRetriever retriever = new MediaMetadataRetriever();
        try {
            retriever.setDataSource(file.getAbsolutePath());
            return retriever.extractMetadata(key);
        } catch (RuntimeException e) {
            return null;
        }
    }

    @Override
    public boolean onCreate() {
        return true;
    }

    @Override
    public Cursor query(Uri uri, String[] projection, String selection, String[] selectionArgs, String sortOrder) {
        String[] columns = projection == null ? COLUMNS : projection;
        MatrixCursor cursor = new MatrixCursor(columns);
        if (!isExternal(uri)) {
            return cursor;
        }
        for (Map.Entry<Long, File> video : videos.entrySet()) {
            Object[] row = row(video.getKey(), video.getValue());
            if (matches(uri, selection, selectionArgs, row)) {
                Object[] projected = new Object[columns.length];
                for (int i = 0; i < columns.length; i++) {
                    projected[i] = row[Arrays.asList(COLUMNS).indexOf(columns[i])];
                }
                cursor.addRow(projected);
            }
        }
        return cursor;
    }

    private static boolean isExternal(Uri uri) {
        return uri.getPath().startsWith(MediaStore.Video.Media.EXTERNAL_CONTENT_URI.getPath());
    }

    private static boolean matches(Uri uri, String selection, String[] selectionArgs, Object[] row) {
        if (!uri.getPath().equals(MediaStore.Video.Media.EXTERNAL_CONTENT_URI.getPath())) {
            return row[0].equals(ContentUris.parseId(uri));
        }
        if (selection == null) {
            return true;
        }
        // Only one "column = ?" selection with its first argument is understood, while the real
        // store takes any SQL where clause.
        int column = Arrays.asList(COLUMNS).indexOf(selection.split("=")[0].trim());
        return String.valueOf(row[column]).equals(selectionArgs[0]);
    }

    private static Object[] row(long id, File file) {
        String width = metadata(file, MediaMetadataRetriever.METADATA_KEY_VIDEO_WIDTH);
        String height = metadata(file, MediaMetadataRetriever.METADATA_KEY_VIDEO_HEIGHT);
        return new Object[]{id, file.getAbsolutePath(), file.getName(), file.getParentFile().getName(),
                file.lastModified() / 1000, duration(file), width == null || height == null ? null : width + "x" + height};
    }

    @Override
    public int delete(Uri uri, String selection, String[] selectionArgs) {
        // The selection is ignored and only an item URI works, while the real store also deletes
        // the rows a selection picks on the table URI.
        File file = videos.remove(ContentUris.parseId(uri));
        return file != null && file.delete() ? 1 : 0;
    }

    @Override
    public String getType(Uri uri) {
        // A fixed type, where the real store gives each item's own MIME type.
        return "video/*";
    }

    @Override
    public Uri insert(Uri uri, ContentValues values) {
        throw new UnsupportedOperationException("The media store stand-in does not insert");
    }

    @Override
    public int update(Uri uri, ContentValues values, String selection, String[] selectionArgs) {
        throw new UnsupportedOperationException("The media store stand-in does not update");
    }
}
