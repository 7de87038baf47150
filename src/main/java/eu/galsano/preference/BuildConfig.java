package eu.galsano.preference;

/** Automatically generated file. DO NOT MODIFY */
public final class BuildConfig {
  public static final boolean DEBUG = false;
  public static final String LIBRARY_PACKAGE_NAME = "eu.galsano.preference";
  public static final String BUILD_TYPE = "release";
  public static final String APP_PACKAGE = "eu.galsano.ubktouch";
  public static final String FLAVOR = "ubk";
}
