/*
 * Holds the identity of the screen being shown: a package name fixed at construction plus a
 * mutable title and resource name. Action reads it to pick up its screen fields and to match
 * against in isInScreen.
 */
package com.syvetor.model;

public class AppScreen {
    private final CharSequence packageName;
    private CharSequence screenTitle;
    private String resourceName;

    public AppScreen(CharSequence _packageName) {
        this.packageName = _packageName;
        this.screenTitle = "";
        this.resourceName = "";
    }

    public String getPackageName() {
        return this.packageName.toString();
    }

    /**
     * A null set through setResourceName reads back as "", as does a null title below, so callers
     * can test these values with TextUtils.isEmpty.
     */
    public String getResourceName() {
        return (this.resourceName == null) ? "" : this.resourceName;
    }

    public String getScreenTitle() {
        return (this.screenTitle == null) ? "" : this.screenTitle.toString();
    }

    public void setResourceName(String resourceName) {
        this.resourceName = resourceName;
    }

    public void setScreenTitle(CharSequence _screenTitle) {
        this.screenTitle = _screenTitle;
    }

    @Override
    public String toString() {
        return "AppScreen{" +
            "packageName=" + packageName +
            ", screenTitle=" + screenTitle +
            ", resourceName='" + resourceName + '\'' +
            '}';
    }
}
