/*
 * Gson data holder with the same JSON keys as AccountwiseApp, so one JSON object shape can be read
 * into either class. Each String field is bound by @SerializedName to its key, and the getters and
 * setters read and write the fields directly. Gson creates instances through the no-args
 * constructor, and absent keys leave their fields null rather than empty.
 */
package com.valritia.mvxplayermusic.SDK;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public class AllHotlink {

    @Expose
    @SerializedName("AppName")
    private String appName;
    @Expose
    @SerializedName("PackageName")
    private String packageName;
    @Expose
    @SerializedName("AId")
    private String aId;
    @Expose
    @SerializedName("DAId")
    private String dAId;
    /**
     * Downloads and Views arrive as text, so sorting or summing them needs parsing. Without it,
     * strings compare character by character, and "9" sorts after "10".
     */
    @Expose
    @SerializedName("Downloads")
    private String downloads;
    @Expose
    @SerializedName("Views")
    private String views;
    @Expose
    @SerializedName("PromoBanner")
    private String promoBanner;
    @Expose
    @SerializedName("Logo")
    private String logo;
    @Expose
    @SerializedName("ShortDiscription")
    private String shortDiscription;
    @Expose
    @SerializedName("PrimaryLogos")
    private String primaryLogos;
    @Expose
    @SerializedName("ssbanner")
    private String ssbanner;
    @Expose
    @SerializedName("Icon")
    private String icon;
    @Expose
    @SerializedName("TId")
    private String tId;

    /**
     * No args constructor for use in serialization
     *
     */
    public AllHotlink() {
    }

    public String getAppName() {
        return appName;
    }

    public void setAppName(String appName) {
        this.appName = appName;
    }

    public String getPackageName() {
        return packageName;
    }

    public void setPackageName(String packageName) {
        this.packageName = packageName;
    }

    /**
     * The accessor names capitalise the field's first letter (aId becomes getAId). The JSON key
     * "AId" is fixed by the annotation, not by the field or method name.
     */
    public String getAId() {
        return aId;
    }

    public void setAId(String aId) {
        this.aId = aId;
    }

    public String getDAId() {
        return dAId;
    }

    public void setDAId(String dAId) {
        this.dAId = dAId;
    }

    public String getDownloads() {
        return downloads;
    }

    public void setDownloads(String downloads) {
        this.downloads = downloads;
    }

    public String getViews() {
        return views;
    }

    public void setViews(String views) {
        this.views = views;
    }

    public String getPromoBanner() {
        return promoBanner;
    }

    public void setPromoBanner(String promoBanner) {
        this.promoBanner = promoBanner;
    }

    public String getLogo() {
        return logo;
    }

    public void setLogo(String logo) {
        this.logo = logo;
    }

    public String getShortDiscription() {
        return shortDiscription;
    }

    public void setShortDiscription(String shortDiscription) {
        this.shortDiscription = shortDiscription;
    }

    public String getPrimaryLogos() {
        return primaryLogos;
    }

    public void setPrimaryLogos(String primaryLogos) {
        this.primaryLogos = primaryLogos;
    }

    public String getSsbanner() {
        return ssbanner;
    }

    public void setSsbanner(String ssbanner) {
        this.ssbanner = ssbanner;
    }

    public String getIcon() {
        return icon;
    }

    public void setIcon(String icon) {
        this.icon = icon;
    }

    public String getTId() {
        return tId;
    }

    public void setTId(String tId) {
        this.tId = tId;
    }

}
