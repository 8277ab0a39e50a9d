/*
 * Scans the device's MediaStore video tables, external storage first and internal second, and
 * turns each row into a VideoDataModel. Every model goes into one flat list and into a map keyed
 * by its bucket (folder) display name, and both are returned together in a GalleryData.
 * fetchFavourteVideos reruns the full scan and keeps only the videos whose url appears in the
 * favourites table of the application's dbHelper. MediaPlayer_Helper relies on the flat list's
 * order to pick the next and previous video.
 */
package com.valritia.mvxplayermusic.Helper;

import android.content.Context;
import android.database.Cursor;
import android.provider.MediaStore;

import com.valritia.mvxplayermusic.MyApplication;
import com.valritia.mvxplayermusic.models.VideoDataModel;
import com.valritia.mvxplayermusic.utils_project.CommonMethods;

import java.io.File;
import java.util.ArrayList;
import java.util.HashMap;

public class GalleryHelper {

    public GalleryData fetchGalleryVideo(Context context) {
        HashMap<String, ArrayList<VideoDataModel>> videosMap = new HashMap<>();
        ArrayList<VideoDataModel> allVideos = new ArrayList<>();

        String selection = null;
        String[] selectionArgs = null;

        // Null projection, selection and sort order fetch every column of every video row, in the
        // provider's default order.
        Cursor cursor = context.getContentResolver().query(MediaStore.Video.Media.EXTERNAL_CONTENT_URI, null, selection, selectionArgs, null);
        if (cursor != null) {
            cursor.getCount();
            cursor.moveToFirst();
            if (cursor.getCount() > 0)

                for (int i = 0; i < cursor.getCount(); i++) {

                    long id = cursor.getLong(cursor.getColumnIndexOrThrow(MediaStore.Video.Media._ID));
                    String path = cursor.getString(cursor.getColumnIndexOrThrow(MediaStore.Video.Media.DATA));
                    String name = cursor.getString(cursor.getColumnIndexOrThrow(MediaStore.Video.Media.DISPLAY_NAME));
                    String resolution = cursor.getString(cursor.getColumnIndexOrThrow(MediaStore.Video.Media.RESOLUTION));
                    long duration = cursor.getLong(cursor.getColumnIndexOrThrow(MediaStore.Video.Media.DURATION));
                    String videoFolderName = cursor.getString(cursor.getColumnIndexOrThrow(MediaStore.Video.Media.BUCKET_DISPLAY_NAME));
                    long dateAdded = cursor.getLong(cursor.getColumnIndexOrThrow(MediaStore.Video.Media.DATE_ADDED));
                    // Size is read from the file on disk at path, where File.length gives 0 if it
                    // can't be read; the extension is everything after the last dot, e.g.
                    // "/sdcard/Movies/clip.mp4" gives "mp4", and a path with no dot yields the
                    // whole path.
                    VideoDataModel videoDataModel = new VideoDataModel(id, path, name, CommonMethods.getDuration(duration), CommonMethods.getFileSize(new File(path).length()), resolution, path.substring(path.lastIndexOf(".") + 1), dateAdded);

                    try {
                        //Add videos to all videos list irrespective of folders
                        allVideos.add(videoDataModel);
                        // Folder names act as map keys, so videos from different places sharing a
                        // bucket name land in the same list; a null bucket name is also a valid
                        // HashMap key.
                        if (videosMap.containsKey(videoFolderName)) {
                            videosMap.get(videoFolderName).add(videoDataModel);
                        } else {
                            ArrayList<VideoDataModel> arrayList = new ArrayList<>();
                            arrayList.add(videoDataModel);
                            videosMap.put(videoFolderName, arrayList);
                        }
                    } catch (Exception e) {
                        e.printStackTrace();
                    }
                    cursor.moveToNext();
                }
            cursor.close();
        }
        //get internal
        Cursor cursor2 = context.getContentResolver().query(MediaStore.Video.Media.INTERNAL_CONTENT_URI, null, selection, selectionArgs, null);
        if (cursor2 != null) {
            cursor2.getCount();
            cursor2.moveToFirst();
            if (cursor2.getCount() > 0)

                for (int i = 0; i < cursor2.getCount(); i++) {

                    long id = cursor2.getLong(cursor2.getColumnIndexOrThrow(MediaStore.Video.Media._ID));
                    String path = cursor2.getString(cursor2.getColumnIndexOrThrow(MediaStore.Video.Media.DATA));
                    String name = cursor2.getString(cursor2.getColumnIndexOrThrow(MediaStore.Video.Media.DISPLAY_NAME));
                    String resolution = cursor2.getString(cursor2.getColumnIndexOrThrow(MediaStore.Video.Media.RESOLUTION));
                    long duration = cursor2.getLong(cursor2.getColumnIndexOrThrow(MediaStore.Video.Media.DURATION));
                    String videoFolderName = cursor2.getString(cursor2.getColumnIndexOrThrow(MediaStore.Video.Media.BUCKET_DISPLAY_NAME));
                    long dateAdded = cursor2.getLong(cursor2.getColumnIndexOrThrow(MediaStore.Video.Media.DATE_ADDED));
                    VideoDataModel videoDataModel = new VideoDataModel(id, path, name, CommonMethods.getDuration(duration), CommonMethods.getFileSize(new File(path).length()), resolution, path.substring(path.lastIndexOf(".") + 1), dateAdded);
                    try {
                        allVideos.add(videoDataModel);
                        if (videosMap.containsKey(videoFolderName)) {
                            videosMap.get(videoFolderName).add(videoDataModel);
                        } else {
                            ArrayList<VideoDataModel> arrayList = new ArrayList<>();
                            arrayList.add(videoDataModel);
                            videosMap.put(videoFolderName, arrayList);
                        }
                    } catch (Exception e) {
                        e.printStackTrace();
                    }
                    cursor2.moveToNext();
                }
            cursor2.close();
        }
        return new GalleryData(videosMap, allVideos);
    }

    //returns the gallery videos whose url is saved as favourite
    public ArrayList<VideoDataModel> fetchFavourteVideos(Context context) {
        ArrayList<VideoDataModel> favsource = new ArrayList<>();
        GalleryData galleryData = fetchGalleryVideo(context);
        if (galleryData.allVideos != null) {
            // The application context must be MyApplication, otherwise this cast throws
            // ClassCastException.
            ArrayList<String> favUrls = ((MyApplication) context.getApplicationContext()).dbHelper.getAllFavUrls();
            for (VideoDataModel videoItem : galleryData.allVideos) {
                for (Object favitem : favUrls) {
                    if (favitem.equals(videoItem.getUrl())) {
                        favsource.add(videoItem);
                    }
                }
            }
        }
        return favsource;
    }

    /**
     * An inner non-static class, so it can only be created through a GalleryHelper instance; the
     * field initializers run before the constructor body, which then replaces them with the passed
     * map and list.
     */
    public class GalleryData {
        public GalleryData(HashMap<String, ArrayList<VideoDataModel>> videoFolderMap, ArrayList<VideoDataModel> allVideos) {
            this.videoFolderMap = videoFolderMap;
            this.allVideos = allVideos;
        }

        public ArrayList<VideoDataModel> allVideos = new ArrayList<>();
        public HashMap<String, ArrayList<VideoDataModel>> videoFolderMap = new HashMap<>();

    }


}
