/*
 * Gathers fixed values that other classes share as public static finals: a SQLite database file
 * name and two table names, one request code, two flag values and six string keys. The class has
 * no behaviour of its own.
 */
package com.valritia.mvxplayermusic.utils_project;

public class AppConstants {

    public static final String SQLITE_DATABASE_NAME = "videoplayer.db";
    public static final String FAV_TABLE_NAME = "favsaved";
    public static final String URL_TABLE_NAME = "urlsaved";
    public static final int MINISCREEN_REQUEST_CODE = 5463;
    // System UI visibility flags for showing and hiding the player controls
    public static final int showFlag = 2304;
    public static final int hideFlag = 5894;

    /**
     * These six strings only serve as keys, so a value written under one of them must be read back
     * under the same constant.
     */
    public static final String FAV_ADDRESS_URLS = "favAddressUrl";
    public static final String ONLINE_ADDRESS_URLS = "onlineAddressUrl";
    public static final String VIDEOCLASS = "videoclass";
    public static final String ARRAYDATA = "arraydata";
    public static final String VIDEOPOSITION = "videoposition";
    public static final String ISGRID = "isGrid";

}
