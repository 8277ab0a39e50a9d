/*
 * A value object for one video: an id, a path, a title, display strings for duration, size and
 * resolution, an extension and a date, with getters for all fields but the id and no setters. It
 * is Parcelable so it can travel in Intents. writeToParcel writes the eight fields in declaration
 * order, and the Parcel constructor reads them back in that same order through the public
 * constructor, which is how CREATOR rebuilds a copy on the receiving side.
 */
package com.valritia.mvxplayermusic.models;

import android.os.Parcel;
import android.os.Parcelable;

/**
 * One video of the device's library, as GalleryHelper reads it from MediaStore. It travels in
 * Intent extras and Bundle lists, so it is Parcelable.
 */
public class VideoDataModel implements Parcelable {
    private long id;
    private String url;
    private String title;
    private String duration;
    private String size;
    private String resolution;
    private String extention;
    private long date;

    public VideoDataModel(long id, String url, String title, String duration, String size, String resolution, String extention, long date) {
        this.id = id;
        this.url = url;
        this.title = title;
        this.duration = duration;
        this.size = size;
        this.resolution = resolution;
        this.extention = extention;
        this.date = date;
    }

    /**
     * The reads must match writeToParcel exactly in order and type: a long at each end and six
     * strings between. Reordering either side silently swaps field values rather than failing.
     */
    protected VideoDataModel(Parcel in) {
        this(in.readLong(), in.readString(), in.readString(), in.readString(), in.readString(), in.readString(), in.readString(), in.readLong());
    }

    public static final Creator<VideoDataModel> CREATOR = new Creator<VideoDataModel>() {
        @Override
        public VideoDataModel createFromParcel(Parcel in) {
            return new VideoDataModel(in);
        }

        @Override
        public VideoDataModel[] newArray(int size) {
            return new VideoDataModel[size];
        }
    };

    public String getUrl() {
        return url;
    }

    public String getTitle() {
        return title;
    }

    public String getDuration() {
        return duration;
    }

    public String getSize() {
        return size;
    }

    public String getResolution() {
        return resolution;
    }

    public String getExtention() {
        return extention;
    }

    public long getDate() {
        return date;
    }

    @Override
    public int describeContents() {
        // Zero, because the parcel holds no file descriptors.
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeLong(id);
        dest.writeString(url);
        dest.writeString(title);
        dest.writeString(duration);
        dest.writeString(size);
        dest.writeString(resolution);
        dest.writeString(extention);
        dest.writeLong(date);
    }
}
