/*
 * Carries the progress of one queued download, so it can be passed between components inside an
 * Intent as a Parcelable. It holds the queue position and size, byte counts, percent, and the URL
 * (left null on failure).
 */
package com.obvavel.download.bean;

import android.os.Parcel;
import android.os.Parcelable;

public class Download implements Parcelable {
    private int index;
    private int count;
    private long total;
    private long downloaded;
    private int percent;
    private String url;

    public Download() {
    }

    /**
     * Fields are read in the same order writeToParcel writes them: percent, downloaded, total,
     * count, index, url. Changing one order without the other corrupts every field that follows.
     */
    protected Download(Parcel in) {
        percent = in.readInt();
        downloaded = in.readLong();
        total = in.readLong();
        count = in.readInt();
        index = in.readInt();
        url = in.readString();
    }

    /**
     * Android finds this static CREATOR by name to rebuild a Download from a Parcel.
     */
    public static final Creator<Download> CREATOR = new Creator<Download>() {
        @Override
        public Download createFromParcel(Parcel in) {
            return new Download(in);
        }

        @Override
        public Download[] newArray(int size) {
            return new Download[size];
        }
    };

    public int getPercent() {
        return percent;
    }

    public void setPercent(int percent) {
        this.percent = percent;
    }

    public void setDownloaded(long downloaded) {
        this.downloaded = downloaded;
    }

    public void setUrl(String url) {
        this.url = url;
    }

    public long getDownloaded() {

        return downloaded;
    }

    public void setCount(int count) {
        this.count = count;
    }

    public void setTotal(long total) {
        this.total = total;
    }

    public long getTotal() {
        return total;
    }

    public void setIndex(int index) {
        this.index = index;
    }

    public String getUrl() {
        return url;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // The write order is the contract that the Parcel constructor above relies on.
        dest.writeInt(percent);
        dest.writeLong(downloaded);
        dest.writeLong(total);
        dest.writeInt(count);
        dest.writeInt(index);
        dest.writeString(url);
    }
}
