/*
 * Static helpers with no shared state, grouped by task. getCacheFileForBitmap,
 * putBitmapInDiskCache and getBitmap form a small thumbnail cache under the app cache folder: name
 * a file, write a PNG there, read it back by path. Other methods crop bitmaps to rounded corners,
 * query MediaStore for video thumbnails and paths or delete a video row, format durations and byte
 * sizes, and look up running activities or gallery videos. Most methods swallow or print errors
 * and return null or an empty result instead of throwing.
 */
package com.valritia.mvxplayermusic.utils_project;

import android.app.Activity;
import android.app.ActivityManager;
import android.content.ContentResolver;
import android.content.ContentUris;
import android.content.Context;
import android.database.Cursor;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.Path;
import android.graphics.PorterDuff;
import android.graphics.PorterDuffXfermode;
import android.graphics.Rect;
import android.graphics.RectF;
import android.net.Uri;
import android.provider.MediaStore;

import com.valritia.mvxplayermusic.Helper.GalleryHelper;
import com.valritia.mvxplayermusic.models.VideoDataModel;

import java.io.File;
import java.io.FileInputStream;
import java.io.FileOutputStream;
import java.io.IOException;
import java.text.DecimalFormat;
import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.TimeUnit;

public class CommonMethods
{

    /**
     * Only names the file and does not create it. The name is sourceUri.hashCode(), so two URIs
     * with equal hash codes share one cache file, and a negative hash gives a name such as
     * "-12345".
     */
    public static File getCacheFileForBitmap(Context context , Uri sourceUri)
    {
       String cacheDir = getCacheDir(context);
       int sourceKey = sourceUri.hashCode();
       return new File(cacheDir, ""+sourceKey);
    }


    /**
     * Creates the "thumbnails" folder on first use. The mkdirs result is not checked, so a failed
     * create only shows up later when a write fails.
     */
    public static String getCacheDir(Context context)
    {
        File cacheDir = new File(context.getCacheDir(), "thumbnails");

        // Create cache directory if it doesn't exist
        if (!cacheDir.exists())
            cacheDir.mkdirs();

        // Return cache directory
        return cacheDir.getAbsolutePath();
    }


    /**
     * Any exception is printed and swallowed, so the caller gets no sign that the write failed.
     * PNG is lossless, so the quality value of 100 has no effect.
     */
    public static void putBitmapInDiskCache(File file  , Bitmap thumbnail)
    {
        try {


            // createNewFile returns false when the file already exists, and FileOutputStream then
            // truncates and overwrites it.
            file.createNewFile();

            // Prepare for writing
            FileOutputStream fos = new FileOutputStream(file);

            // Write the bitmap to the cache directory and close
            thumbnail.compress(Bitmap.CompressFormat.PNG, 100, fos);
            fos.flush();
            fos.close();


        }catch (Exception e){e.printStackTrace();}
    }

    /**
     * Returns null when the file is missing, cannot be decoded, or cannot be read.
     */
    public static Bitmap getBitmap(String filePath)
    {
        try
        {
            // get bitmap from disk cache if available
            File f = new File(filePath);
            if(f.exists())
            {
                FileInputStream stream = new FileInputStream(f);
                Bitmap bitmap = BitmapFactory.decodeStream(stream);
                stream.close();
                if (bitmap != null)
                    return bitmap;
            }
        } catch (IOException e) {
            e.printStackTrace();
        }

        return null;
    }


    /**
     * Radii are in pixels and a null bitmap is returned as is. The result is a new ARGB_8888
     * bitmap of the same size, so transparency outside the corners is kept.
     */
    public static Bitmap trandformRoundEdges(final Bitmap bitmap, float topLeft, float topRight, float bottomLeft, float bottomRight )
    {
        if(bitmap == null)
            return bitmap;

        Bitmap output = Bitmap.createBitmap(bitmap.getWidth(),
                bitmap.getHeight(), Bitmap.Config.ARGB_8888);
        Canvas canvas = new Canvas(output);

        final Paint paint = new Paint();
        final Rect rect = new Rect(0, 0, bitmap.getWidth(), bitmap.getHeight());
        final RectF rectF = new RectF(rect);
        final Path path = new Path();
        // Path.addRoundRect takes an x and a y radius per corner, clockwise from top-left, so each
        // radius appears twice to make circular corners, and bottomRight comes before bottomLeft.
        float[] corners = new float[]{topLeft, topLeft, topRight,
                topRight, bottomRight, bottomRight, bottomLeft,
                bottomLeft};
        paint.setAntiAlias(true);
        // Clears the canvas to fully transparent so pixels outside the rounded shape stay empty.
        canvas.drawARGB(0, 0, 0, 0);
        paint.setColor(Color.WHITE);
        path.addRoundRect(rectF, corners, android.graphics.Path.Direction.CW);
        canvas.drawPath(path, paint);
        // SRC_IN keeps source pixels only where the white path was drawn, which clips the bitmap
        // to the rounded rectangle.
        paint.setXfermode(new PorterDuffXfermode(PorterDuff.Mode.SRC_IN));
        canvas.drawBitmap(bitmap, rect, rect, paint);

        return output;
    }


    /**
     * dataLongId is a MediaStore video row id. An inSampleSize of 1 asks for no downscaling of the
     * MINI_KIND thumbnail. Returns null when there is no resolver or no thumbnail.
     */
    public static Bitmap bitmapSet(Context context, long dataLongId) {
        Bitmap bitmap;
        ContentResolver contents = context.getContentResolver();
        final BitmapFactory.Options options = new BitmapFactory.Options();
        options.inSampleSize = 1;
        if (contents!=null)
        {
            bitmap = MediaStore.Video.Thumbnails.getThumbnail(contents, dataLongId, MediaStore.Video.Thumbnails.MINI_KIND, options);
        }else {
            bitmap = null;
        }

        return bitmap;
    }


    /**
     * Runs two queries. The first reads column 0 of the row behind contentUri and keeps the text
     * after its last colon as an id, for example "video:42" gives "42". The second looks up that
     * id in the external video table and returns its DATA path. Returns null when the first row is
     * missing or null, or when no video matches.
     */
    public static String getContentPath(Context context, Uri contentUri) {
        String realPath;
        Cursor cursor = context.getContentResolver().query(contentUri, null, null, null, null);
        if (cursor != null && cursor.moveToFirst() && cursor.getString(0) != null)
        {
            String wholeID = cursor.getString(0);
            String splited = wholeID.substring(wholeID.lastIndexOf(":") + 1);
            cursor.close();


            Cursor cursor1 = context.getContentResolver().query(MediaStore.Video.Media.EXTERNAL_CONTENT_URI, null, MediaStore.Video.Media._ID + " = ? ", new String[]{splited}, null);
            cursor1.moveToFirst();
            if (cursor1.getCount() > 0) {


                File fileVideo = new File(cursor1.getString(cursor1.getColumnIndexOrThrow(MediaStore.Video.Media.DATA)));
                cursor1.close();
                realPath = fileVideo.getAbsolutePath();
                return realPath.replace("%20", " ");

            }
            cursor1.close();
        } else if (cursor != null) {
            cursor.close();
        }


        return null;
    }

    public static String getFilePath(Uri contentUri) {
        String uriString = contentUri.toString();
        uriString = uriString.startsWith("file://") ? uriString.replace("file://", "") : uriString.startsWith("//") ? uriString.replace("//","/") : uriString;
        File file = new File(uriString);
        String path = file.getAbsolutePath();

        return path.replace("%20", " ");
    }


    /**
     * Builds m:ss, or h:m:ss when hours is above zero, with minutes not padded. Trace for
     * 3,725,000 ms: hours 1, mins (3,725,000 − 3,600,000)/60,000 = 2, secs 5, giving "1:2:05". For
     * 125,000 ms the result is "2:05".
     */
    public static String convertDuration(long videoDurationLong){
        String videoDuration = null;
        try {

            Long hours = videoDurationLong / 3600000;
            Long mins = (videoDurationLong - (3600000 * hours)) / 60000;

            videoDuration = String.valueOf(mins);
            if (videoDuration.equals(0)){
                videoDuration = "00";
            }
            Long secs = (videoDurationLong - ((mins * 60000) + (hours * 3600000))) / 1000;
            String mints = String.format("%02d", secs);
            String secsString;
            // %02d yields at least two characters for 0 to 59, so the first two are the padded
            // seconds.
            if (mints.length() >= 2) {
                secsString = mints.substring(0, 2);

            } else {
                secsString = "00";
            }
            if (hours > 0) {
                videoDuration = hours + ":" + videoDuration + ":" + secsString;
            } else {
                videoDuration = videoDuration + ":" + secsString;
            }
        }
        catch (Exception e){e.printStackTrace();return null;}
        return videoDuration;
    }


    /**
     * Zero gives a placeholder. Otherwise the result is "m:s " with no padding and a trailing
     * space, for example 125,000 ms gives "2:5 ".
     */
    public static String getDuration(long duration) {
        return duration == 0 ? " ** min : ** sec" : String.format("%d:%d ", TimeUnit.MILLISECONDS.toMinutes(duration), TimeUnit.MILLISECONDS.toSeconds(duration) - TimeUnit.MINUTES.toSeconds(TimeUnit.MILLISECONDS.toMinutes(duration)));
    }

    /**
     * Hours wrap modulo 24, so 90,000,000 ms (25 h) gives 90,000 s, which formats as "1:00:00".
     */
    public static String getDurationForController(long milliSeconds)
    {
        long seconds = (milliSeconds/1000);
        long hours = (seconds / 3600) % 24;
        long minutes = (seconds / 60) % 60;
        seconds %= 60;

        return String.format("%d:%02d:%02d", hours, minutes, seconds);
    }

    /**
     * Uses binary units with two decimals. Anything below 1 MB is shown in KB, so 512 bytes gives
     * "0.50 KB" and 1,572,864 gives "1.50 MB". A size of 1 TB or more returns "".
     */
    public static String getFileSize(long size)
    {
        DecimalFormat df = new DecimalFormat("0.00");

        float sizeKb = 1024.0f;
        float sizeMb = sizeKb * sizeKb;
        float sizeGb = sizeMb * sizeKb;
        float sizeTerra = sizeGb * sizeKb;


        if(size < sizeMb)
            return df.format(size / sizeKb)+ " KB";
        else if(size < sizeGb)
            return df.format(size / sizeMb) + " MB";
        else if(size < sizeTerra)
            return df.format(size / sizeGb) + " GB";

        return "";
    }

    public static Boolean isActivityRunning(Activity inActivity, Class activityClass)
    {
        ActivityManager activityManager = (ActivityManager) inActivity.getBaseContext().getSystemService(Context.ACTIVITY_SERVICE);
        // Only the top activity of each returned task is compared, so an activity lower in a
        // task's back stack is not found.
        List<ActivityManager.RunningTaskInfo> tasks = activityManager.getRunningTasks(Integer.MAX_VALUE); //an arbitrarily high number of activities to scan

        for (ActivityManager.RunningTaskInfo task : tasks)
        {
            // The class name is compared with equalsIgnoreCase, so names that differ only in case
            // also match.
            if (activityClass.getName().equalsIgnoreCase(task.topActivity.getClassName()))
                return true;
        }
        return false;
    }

    /**
     * Fetches the full gallery list on every call and scans all of it. When several items share
     * the URL the last one wins, and null means no match.
     */
    public static VideoDataModel getDataModelFromUrl(Context context, String url){
        VideoDataModel videoDataModel = null;
        GalleryHelper galleryHelper = new GalleryHelper();
        ArrayList<VideoDataModel> videoList = galleryHelper.fetchGalleryVideo(context).allVideos;
        if (videoList!=null) {
            for (VideoDataModel item : videoList) {
                if (item.getUrl().equals(url)) {
                    videoDataModel = item;
                }
            }
        }
        return videoDataModel;
    }



    public static void deletingfromMemory(Context context, String url){
        // The Images column constants name the same "_id" and "_data" columns that the video table
        // has.
        String [] proj={MediaStore.Images.Media._ID};
        String selection = MediaStore.Images.Media.DATA+" = ?";
//this is the file you want to delete.
        String [] selectionArgs={url};
        Uri videoContentUri = MediaStore.Video.Media.EXTERNAL_CONTENT_URI;
        ContentResolver contentResolver = context.getContentResolver();
        Cursor c = contentResolver.query(videoContentUri, proj, selection, selectionArgs, null);
        // Only the first row whose path equals url is deleted through the resolver.
        if (c.moveToFirst()) {
            long id = c.getLong(c.getColumnIndexOrThrow(MediaStore.Video.Media._ID));

            Uri deleteUri = ContentUris.withAppendedId(MediaStore.Video.Media.EXTERNAL_CONTENT_URI, id);
            contentResolver.delete(deleteUri, null, null);
        }
        c.close();
    }

}//class ends
