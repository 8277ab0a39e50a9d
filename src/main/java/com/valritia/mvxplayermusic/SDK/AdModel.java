/*
 * Gson model for an ad configuration JSON object whose keys contain spaces and mixed case, such as
 * "FB INTERSTITIAL" and "AM NATIVE". Such keys cannot be Java names, so @SerializedName binds each
 * one to a field. Most values are kept as String, while CNT_INTERSTITIAL is an Integer. Gson
 * creates the object through the implicit no-args constructor, and any key missing from the JSON
 * leaves its field null.
 */
package com.valritia.mvxplayermusic.SDK;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public class AdModel {
    @Expose
    @SerializedName("FB AppID")
    private String fBAppID;
    @Expose
    @SerializedName("FB INTERSTITIAL")
    private String fBINTERSTITIAL;
    @Expose
    @SerializedName("FB NATIVE BANNER")
    private String fBNATIVEBANNER;
    @Expose
    @SerializedName("FB NATIVE")
    private String fBNATIVE;
    @Expose
    @SerializedName("FB Reward Video")
    private String fBRewardVideo;
    @Expose
    @SerializedName("AM APP ID")
    private String aMAPPID;
    @Expose
    @SerializedName("AM INTERSTITIAL")
    private String aMINTERSTITIAL;
    @Expose
    @SerializedName("AM NATIVE")
    private String aMNATIVE;
    @Expose
    @SerializedName("AM RECTANGLE")
    private String aMRECTANGLE;

    /**
     * NATIVE_RECTANGLE_Priority and AM_FB_Priority are stored as raw strings. This class only
     * holds them, and no parsing or validation happens in its setters or getters.
     */
    @Expose
    @SerializedName("NATIVE_RECTANGLE_Priority")
    private String nATIVERECTANGLEPriority;

    @Expose
    @SerializedName("AM_FB_Priority")
    private String aMFBPriority;
    /**
     * Integer rather than int, so an absent or JSON-null CNT_INTERSTITIAL stays null, and a caller
     * that unboxes it to int gets a NullPointerException.
     */
    @Expose
    @SerializedName("CNT_INTERSTITIAL")
    private Integer cNTINTERSTITIAL;

    @Expose
    @SerializedName("STARTAPP")
    private String sTARTAPP;

    public String getAMFBPriority() {
        return aMFBPriority;
    }

    public void setAMFBPriority(String aMFBPriority) {
        this.aMFBPriority = aMFBPriority;
    }

    public Integer getCNTINTERSTITIAL() {
        return cNTINTERSTITIAL;
    }

    public void setCNTINTERSTITIAL(Integer cNTINTERSTITIAL) {
        this.cNTINTERSTITIAL = cNTINTERSTITIAL;
    }

    public String getNATIVERECTANGLEPriority() {
        return nATIVERECTANGLEPriority;
    }

    public void setNATIVERECTANGLEPriority(String nATIVERECTANGLEPriority) {
        this.nATIVERECTANGLEPriority = nATIVERECTANGLEPriority;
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

    public String getAMNATIVE() {
        return aMNATIVE;
    }

    public void setAMNATIVE(String aMNATIVE) {
        this.aMNATIVE = aMNATIVE;
    }

    public String getAMRECTANGLE() {
        return aMRECTANGLE;
    }

    public void setAMRECTANGLE(String aMRECTANGLE) {
        this.aMRECTANGLE = aMRECTANGLE;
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

}
