/*
 * Stores two lists of url strings in a local SQLite database: online video addresses the user
 * saved, and local videos marked as favourites. Each method opens the database through
 * SQLiteOpenHelper on demand and runs one insert, update, delete or query against a single table.
 * GalleryHelper reads the favourites list through getAllFavUrls and matches it against the
 * device's videos. Raising the version number wipes both lists, because onUpgrade drops and
 * recreates the tables.
 */
package com.valritia.mvxplayermusic.Helper;

import android.content.ContentValues;
import android.content.Context;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;
import android.database.sqlite.SQLiteOpenHelper;

import java.util.ArrayList;

public class DBHelper extends SQLiteOpenHelper {

    public DBHelper(Context context) {
        // Version 2 is passed here; raising it makes SQLiteOpenHelper call onUpgrade on existing
        // installs instead of onCreate.
        super(context, "videoplayer.db", null, 2);
    }

    @Override
    public void onCreate(SQLiteDatabase db) {
        // Both tables use an integer primary key that SQLite fills in on insert, so callers only
        // supply the url text; urls are not unique, so the same url can be stored more than once.
        db.execSQL("create table urlsaved(" +
                "id integer primary key," +
                "onlineAddressUrl text" +
                ");\n");
        db.execSQL("create table favsaved(" +
                        "id integer primary key," +
                        "favAddressUrl text" +
                        ")");
    }

    @Override
    public void onUpgrade(SQLiteDatabase db, int oldVersion, int newVersion) {
        // Upgrading discards every saved online and favourite url, then rebuilds empty tables
        // through onCreate.
        db.execSQL("DROP TABLE IF EXISTS urlsaved");
        db.execSQL("DROP TABLE IF EXISTS favsaved");
        onCreate(db);
    }

    public boolean updateUrl(Integer id, String url) {
        SQLiteDatabase db = this.getWritableDatabase();
        ContentValues contentValues = new ContentValues();
        contentValues.put("onlineAddressUrl", url);
        // Only the saved online url with that id changes; favourites keep their own ids. If no row
        // matches, nothing changes and true is still returned.
        db.update("urlsaved", contentValues, "id = ? ", new String[]{Integer.toString(id)});
        return true;
    }

    /**
     * The row id returned by insert is not checked, so true comes back whatever insert reports.
     */
    public boolean inserOnlinetUrl(String url) {
        SQLiteDatabase db = this.getWritableDatabase();
        ContentValues contentValues = new ContentValues();
        contentValues.put("onlineAddressUrl", url);
        db.insert("urlsaved", null, contentValues);
        return true;
    }

    /**
     * Removes every row whose url equals the argument exactly and returns how many went, 0 when
     * none matched.
     */
    public Integer deleteOnlineUrl(String url) {
        SQLiteDatabase db = this.getWritableDatabase();
        return db.delete("urlsaved", "onlineAddressUrl = ? ", new String[]{url});
    }

    public ArrayList<String> getAllOnlineUrls() {
        ArrayList<String> array_list = new ArrayList<String>();
        SQLiteDatabase db = this.getReadableDatabase();

        // Rows come back in the order SQLite returns them; with an empty table the loop body never
        // runs and an empty list is returned.
        Cursor res = db.rawQuery("select * from urlsaved", null);
        res.moveToFirst();

        while (res.isAfterLast() == false) {
            array_list.add(res.getString(res.getColumnIndex("onlineAddressUrl")));
            res.moveToNext();
        }
        res.close();
        return array_list;
    }

    /**
     * Fav local video insert section
     */
    public boolean insertFavUrl(String url) {
        SQLiteDatabase db = this.getWritableDatabase();
        ContentValues contentValues = new ContentValues();
        contentValues.put("favAddressUrl", url);
        db.insert("favsaved", null, contentValues);
        return true;
    }

    /**
     * Like deleteOnlineUrl, deletes all duplicates of the url at once and returns the count
     * removed.
     */
    public Integer deleteFavUrl(String url) {
        SQLiteDatabase db = this.getWritableDatabase();
        return db.delete("favsaved", "favAddressUrl = ? ", new String[]{url});
    }

    /**
     * Any exception from opening or querying the database is printed and reported as false, so
     * callers can't tell an error from a url that isn't saved.
     */
    public boolean isUrlFavourite(String url) {
        // Appending an empty string turns a null url into the text "null", so the query never gets
        // a null argument.
        url = url + "";
        boolean rtnVal = false;
        try {
            SQLiteDatabase rdb = this.getReadableDatabase();
            Cursor cursor = rdb.query("favsaved", null, "favAddressUrl = ?", new String[]{url + ""}, null, null, null);

            rtnVal = cursor.getCount() > 0;
            if (cursor != null && !cursor.isClosed()) {
                cursor.close();
            }
        } catch (Exception e) {
            rtnVal = false;
            e.printStackTrace();
        }
        return rtnVal;
    }

    public ArrayList<String> getAllFavUrls() {
        ArrayList<String> array_list = new ArrayList<String>();
        SQLiteDatabase rdb = this.getReadableDatabase();
        Cursor res = rdb.rawQuery("select * from favsaved", null);

        if (res != null) {
            try {
                // Checking getCount first avoids reading a row from an empty cursor, and the
                // finally closes the cursor even if a column read throws.
                if (res.getCount() > 0) {
                    res.moveToFirst();
                    do {
                        array_list.add(res.getString(res.getColumnIndex("favAddressUrl")));
                    } while (res.moveToNext());
                }
            } finally {
                res.close();
            }
        }
        return array_list;
    }

}
