/*
 * Gson model for a configuration object whose keys contain spaces and mixed case, such as "AM APP
 * ID" or "FB Reward Video", so every field depends on its @SerializedName for the mapping. It
 * holds two groups of string identifiers whose keys begin with AM and FB, plus CURL, CF, STARTAPP,
 * AM_FB_Priority, Fake_video and the one integer, Video_cnt. The accessors do nothing beyond
 * reading and writing the fields, and a key missing from the JSON leaves its field null.
 */
package com.valritia.mvxplayermusic.SDK;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public class JsonData {
    /**
     * Keys with spaces can't be Java identifiers, so the annotation string is the only link to the
     * JSON and must match it character for character, case included.
     */
    @SerializedName("AM APP ID")
    @Expose
    private String aMAPPID;
    @SerializedName("AM BANNER")
    @Expose
    private String aMBANNER;
    @SerializedName("AM RECTANGLE")
    @Expose
    private String aMRECTANGLE;
    @SerializedName("AM NATIVE")
    @Expose
    private String aMNATIVE;
    @SerializedName("AM BETA")
    @Expose
    private String aMBETA;
    @SerializedName("AM INTERSTITIAL")
    @Expose
    private String aMINTERSTITIAL;
    @SerializedName("AM ADAPTIVE BANNER")
    @Expose
    private String aMADAPTIVEBANNER;

    @SerializedName("FB RECTANGLE")
    @Expose
    private String fBRECTANGLE;
    @SerializedName("FB NATIVE BANNER")
    @Expose
    private String fBNATIVEBANNER;
    @SerializedName("FB NATIVE")
    @Expose
    private String fBNATIVE;
    @SerializedName("FB Reward Video")
    @Expose
    private String fBRewardVideo;
    @SerializedName("FB INTERSTITIAL")
    @Expose
    private String fBINTERSTITIAL;
    @SerializedName("FB BANNER")
    @Expose
    private String fBBANNER;
    @SerializedName("FB AppID")
    @Expose
    private String fBAppID;
    @SerializedName("FB ADAPTIVE BANNER")
    @Expose
    private String fBADAPTIVEBANNER;

    /**
     * CURL and CF have the same names as the static strings in Common, but this class does not
     * copy anything there; those Common values stay "" until some caller assigns them.
     */
    @SerializedName("CURL")
    @Expose
    private String cURL;
    @SerializedName("CF")
    @Expose
    private String cF;
    @SerializedName("STARTAPP")
    @Expose
    private String sTARTAPP;
    /**
     * This is the only key spelled with underscores. The value is kept as a plain string, and any
     * order it encodes is read by callers, not here.
     */
    @SerializedName("AM_FB_Priority")
    @Expose
    private String aMFBPriority;
    /**
     * This is the only non-String field. Gson reads a JSON number into this Integer and leaves it
     * null when the key is absent, so a caller unboxing it to int needs a null check first.
     */
    @SerializedName("Video_cnt")
    @Expose
    private Integer videoCnt;
    @SerializedName("Fake_video")
    @Expose
    private String fakeVideo;

    public String getFakeVideo() {
        return fakeVideo;
    }

    public void setFakeVideo(String fakeVideo) {
        this.fakeVideo = fakeVideo;
    }

    public Integer getVideoCnt() {
        return videoCnt;
    }

    public void setVideoCnt(Integer videoCnt) {
        this.videoCnt = videoCnt;
    }

    public String getAMFBPriority() {
        return aMFBPriority;
    }

    public void setAMFBPriority(String aMFBPriority) {
        this.aMFBPriority = aMFBPriority;
    }

    public String getSTARTAPP() {
        return sTARTAPP;
    }

    public void setSTARTAPP(String sTARTAPP) {
        this.sTARTAPP = sTARTAPP;
    }

    public String getAMAPPID() {
        return aMAPPID;
    }

    public void setAMAPPID(String aMAPPID) {
        this.aMAPPID = aMAPPID;
    }

    public String getAMINTERSTITIAL() {
        return aMINTERSTITIAL;
    }

    public void setAMINTERSTITIAL(String aMINTERSTITIAL) {
        this.aMINTERSTITIAL = aMINTERSTITIAL;
    }


    public String getAMBETA() {
        return aMBETA;
    }

    public void setAMBETA(String aMBETA) {
        this.aMBETA = aMBETA;
    }


    public String getAMNATIVE() {
        return aMNATIVE;
    }

    public void setAMNATIVE(String aMNATIVE) {
        this.aMNATIVE = aMNATIVE;
    }

    public String getAMBANNER() {
        return aMBANNER;
    }

    public void setAMBANNER(String aMBANNER) {
        this.aMBANNER = aMBANNER;
    }

    public String getAMRECTANGLE() {
        return aMRECTANGLE;
    }

    public void setAMRECTANGLE(String aMRECTANGLE) {
        this.aMRECTANGLE = aMRECTANGLE;
    }

    public String getAMADAPTIVEBANNER() {
        return aMADAPTIVEBANNER;
    }

    public void setAMADAPTIVEBANNER(String aMADAPTIVEBANNER) {
        this.aMADAPTIVEBANNER = aMADAPTIVEBANNER;
    }


    public String getFBAppID() {
        return fBAppID;
    }

    public void setFBAppID(String fBAppID) {
        this.fBAppID = fBAppID;
    }

    public String getFBINTERSTITIAL() {
        return fBINTERSTITIAL;
    }

    public void setFBINTERSTITIAL(String fBINTERSTITIAL) {
        this.fBINTERSTITIAL = fBINTERSTITIAL;
    }

    public String getFBRECTANGLE() {
        return fBRECTANGLE;
    }

    public void setFBRECTANGLE(String fBRECTANGLE) {
        this.fBRECTANGLE = fBRECTANGLE;
    }

    public String getFBNATIVEBANNER() {
        return fBNATIVEBANNER;
    }

    public void setFBNATIVEBANNER(String fBNATIVEBANNER) {
        this.fBNATIVEBANNER = fBNATIVEBANNER;
    }

    public String getFBNATIVE() {
        return fBNATIVE;
    }

    public void setFBNATIVE(String fBNATIVE) {
        this.fBNATIVE = fBNATIVE;
    }

    public String getFBRewardVideo() {
        return fBRewardVideo;
    }

    public void setFBRewardVideo(String fBRewardVideo) {
        this.fBRewardVideo = fBRewardVideo;
    }

    public String getFBBANNER() {
        return fBBANNER;
    }

    public void setFBBANNER(String fBBANNER) {
        this.fBBANNER = fBBANNER;
    }

    public String getFBADAPTIVEBANNER() {
        return fBADAPTIVEBANNER;
    }

    public void setFBADAPTIVEBANNER(String fBADAPTIVEBANNER) {
        this.fBADAPTIVEBANNER = fBADAPTIVEBANNER;
    }

    public String getCF() {
        return cF;
    }

    public void setCF(String cF) {
        this.cF = cF;
    }

    public String getCURL() {
        return cURL;
    }

    public void setCURL(String cURL) {
        this.cURL = cURL;
    }
}
