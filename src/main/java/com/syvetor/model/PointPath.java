/*
 * Holds one sample of a gesture path: a position plus a timestamp. It travels either through Java
 * serialization or through an Android Parcel, where the fields are written and read in the fixed
 * order x, y, time.
 */
package com.syvetor.model;

import android.os.Parcel;
import android.os.Parcelable;
import android.os.SystemClock;

import java.io.Serializable;

public class PointPath implements Serializable, Parcelable {
    /**
     * Parcel unmarshalling goes through the Parcel constructor below.
     */
    public static final Creator<PointPath> CREATOR = new Creator<PointPath>() {
        @Override
        public PointPath createFromParcel(Parcel source) {
            return new PointPath(source);
        }

        @Override
        public PointPath[] newArray(int size) {
            return new PointPath[size];
        }
    };
    public float x;
    public float y;
    public long time;

    public PointPath(float x1, float y1, long time) {
        this.x = x1;
        this.y = y1;
        this.time = time;
    }

    public PointPath(float x1, float y1) {
        this.x = x1;
        this.y = y1;
        // Stamps the point with SystemClock.elapsedRealtime, in milliseconds since boot, counting
        // deep sleep.
        this.time = SystemClock.elapsedRealtime();
    }

    /**
     * Must read in exactly the order writeToParcel writes, or the values land in the wrong fields.
     */
    public PointPath(Parcel source) {
        this.x = source.readFloat();
        this.y = source.readFloat();
        this.time = source.readLong();
    }

    @Override
    public int describeContents() {
        // 0 declares that the parcel holds no file descriptors.
        return 0;
    }

    @Override
    public String toString() {
        return "PointPath{" +
            "x=" + x +
            ", y=" + y +
            ", time=" + time +
            '}';
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeFloat(this.x);
        dest.writeFloat(this.y);
        dest.writeLong(this.time);
    }
}
