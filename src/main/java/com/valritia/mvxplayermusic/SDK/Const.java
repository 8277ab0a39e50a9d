/*
 * Process-wide static lists, plus a string flag that starts as "off" and a counter that starts at
 * 1, all mutable and shared by every class that uses them.
 */
package com.valritia.mvxplayermusic.SDK;

import java.util.ArrayList;
import java.util.List;

public class Const {
    public static List<CrossPlatformDatum> accountwiseAppArrayList = new ArrayList<>();
    public static List<CrossPlatformDatum> hostnameVerifierArrayList = new ArrayList<>();
    public static List<CrossPlatformDatum> crossPlatformDatumList=new ArrayList<>();
    public static List<CrossPlatformDatum> crossPlatformData=new ArrayList<>();


    public static  String yes_no="off";

    public static  int cnt=1;
}
