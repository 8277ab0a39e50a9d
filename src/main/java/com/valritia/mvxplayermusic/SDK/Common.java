/*
 * Process-wide static state; the adapters and MoreActivity read their app list from
 * crossPlatformData.
 */
package com.valritia.mvxplayermusic.SDK;

import java.util.ArrayList;
import java.util.List;

public class Common {
    public static List<CrossPlatformDatum> crossPlatformData=new ArrayList<>();
    public static List<CrossPlatformDatum> sdkAdData=new ArrayList<>();
    public static  String CF="";
    public static  String CURL="";
}
