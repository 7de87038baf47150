/*
 * Describes a launchable app by display name, package and activity class, sorts by name ignoring
 * case, and can be passed through a Parcel. CREATOR rebuilds instances with the private Parcel
 * constructor, which must read the strings in the same order that writeToParcel writes them.
 */
package eu.galsano.ubktouch.model;

import android.content.ComponentName;
import android.os.Parcel;
import android.os.Parcelable;

/**
 * Represents an installed application
 */
public class CustomApplicationInfo implements Comparable<CustomApplicationInfo>, Parcelable {
    public static final Creator<CustomApplicationInfo> CREATOR = new Creator<CustomApplicationInfo>() {
        @Override
        public CustomApplicationInfo createFromParcel(Parcel in) {
            return new CustomApplicationInfo(in);
        }

        @Override
        public CustomApplicationInfo[] newArray(int size) {
            return new CustomApplicationInfo[size];
        }
    };
    private final String packageName;
    private final String appName;
    private final String activityClass;

    /**
     * Reads name, then package, then activity class; changing this order without changing
     * writeToParcel would swap the values.
     */
    private CustomApplicationInfo(Parcel in) {
        appName = in.readString();
        packageName = in.readString();
        activityClass = in.readString();
    }

    public CustomApplicationInfo(String libelle, String packageName, String className) {
        this.appName = libelle;
        this.packageName = packageName;
        this.activityClass = className;
    }

    @Override
    public int compareTo(CustomApplicationInfo another) {
        // Both names are lowercased first, so "apple" sorts before "Zebra"; a null app name on
        // either side throws.
        return appName.toLowerCase().compareTo(another.appName.toLowerCase());
    }

    @Override
    public int describeContents() {
        return 0;
    }

    public String getActivityClass() {
        return activityClass;
    }

    public String getAppName() {
        return appName;
    }

    /**
     * Builds a new ComponentName from the package and activity class on each call.
     */
    public ComponentName getComponentName() {
        return new ComponentName(packageName, activityClass);
    }

    public String getPackageName() {
        return packageName;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // Same order as read in the Parcel constructor
        dest.writeString(appName);
        dest.writeString(packageName);
        dest.writeString(activityClass);
    }
}
