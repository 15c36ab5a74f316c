package com.lorvinia;

/**
 * Settings of this build of the course: its language, name, store and ad unit ids.
 */
public class AppConstants {
    public static final String appLanguage = "German";
    public static final String appName = "German Words";
    public static final String storeName = "google";
    public static final String googleBannerId = "google-banner-unit";
    public static final String googleInterstitialId = "google-interstitial-unit";
    public static final String fbBannerId = "fb-banner-placement";
    public static final String fbInterstitialId = "fb-interstitial-placement";
}
