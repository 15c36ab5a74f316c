/*
 * Keeps the screens' shared state in the static fields of AppState and builds the ad listeners and
 * callbacks that hand control back to the caller. A failed Google banner starts a timer the caller
 * supplies. A loaded interstitial is stored in AppState.loadedInterstitial with its dismissal
 * callback already attached. showInterstitial clears that field before showing the ad, and the
 * ad's dismissal then starts a second caller-given timer. Interstitials are loaded and shown only
 * in "google_only" mode, while banners are placed for "google" or "fb".
 */
package com.lorvinia;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.media.MediaPlayer;
import android.net.Uri;
import android.os.CountDownTimer;
import android.util.Log;
import android.widget.LinearLayout;

import com.facebook.ads.AdView;
import com.facebook.ads.InterstitialAdListener;
import com.google.android.gms.ads.AdListener;
import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.FullScreenContentCallback;
import com.google.android.gms.ads.interstitial.InterstitialAd;
import com.google.android.gms.ads.interstitial.InterstitialAdLoadCallback;

/**
 * Ads and store links shared by the screens, and the state that the screens share.
 */
public class AdHelper {

    /**
     * Tag for the Log.d calls, which run only when the matching debug flag is set.
     */
    private static final String logTag = "AdHelper";

    /**
     * State shared by the screens. interstitialCounter counts exits from the word screen; the
     * seventh shows an interstitial.
     */
    public static class AppState {
        public static String currentLanguage;
        public static String deviceLanguage;
        public static String appPackageName;
        public static Context appContext;
        public static Activity currentActivity;
        public static int selectedCategory;
        public static int startIndex;
        public static int interstitialCounter = 1;
        public static boolean adsEnabled = true;
        /**
         * Gates the logging in the Facebook banner listener and the interstitial load callback;
         * the Google banner listener takes its own flag instead.
         */
        public static boolean debugMode;
        public static CountDownTimer bannerTimer;
        public static CountDownTimer interstitialTimer;
        public static AdRequest adRequest;
        /**
         * Set by onAdLoaded, set to null by onAdFailedToLoad and by showInterstitial just before
         * showing, so it holds an ad only until its first showing.
         */
        public static InterstitialAd loadedInterstitial;
        public static MediaPlayer mediaPlayer;
    }

    public static AdRequest createAdRequest() {
        return new AdRequest();
    }

    /**
     * Puts the banner view for adType ("google" or "fb") into adLayout and loads it with its
     * listener.
     */
    public static void showBanner(String googleBannerId, String adType, LinearLayout adLayout, com.google.android.gms.ads.AdView googleBanner,
                                  AdListener googleListener, AdView fbBanner,
                                  com.facebook.ads.AdListener fbListener, Object unused1, Object unused2) {
        // adType must not be null, since equals is called on it; any value other than the two
        // handled leaves adLayout untouched.
        if (adType.equals("google")) {
            // Clearing first keeps a single banner in the layout and lets the same view be added
            // again, which addView refuses while the view still has a parent.
            adLayout.removeAllViews();
            adLayout.addView(googleBanner);
            googleBanner.setAdUnitId(googleBannerId);
            // The listener must be in place before loadAd, or the outcome of the load goes
            // unheard.
            googleBanner.setAdListener(googleListener);
            googleBanner.loadAd(createAdRequest());
        }
        if (adType.equals("fb")) {
            adLayout.removeAllViews();
            adLayout.addView(fbBanner);
            fbBanner.loadAd(fbListener);
        }
    }

    /**
     * When the Google banner fails to load, starts fallbackTimer, which loads the Facebook banner.
     */
    public static AdListener createGoogleBannerListener(final boolean debugMode, final CountDownTimer fallbackTimer) {
        return new AdListener() {
            @Override
            public void onAdFailedToLoad(String error) {
                if (debugMode) Log.d(logTag, "google banner failed: " + error);
                // Nothing here touches the layout; what follows the failure is left to
                // fallbackTimer, which must not be null.
                fallbackTimer.start();
            }
        };
    }

    public static com.facebook.ads.AdListener createFbBannerListener(Object unused) {
        return new com.facebook.ads.AdListener() {
            @Override
            public void onError(String error) {
                // A failed Facebook banner is only logged; no further fallback follows.
                if (AppState.debugMode) Log.d(logTag, "fb banner failed: " + error);
            }
        };
    }

    public static InterstitialAdListener createFbInterstitialListener() {
        return new InterstitialAdListener() { };
    }

    /**
     * Starts dismissTimer when the interstitial is dismissed.
     */
    public static FullScreenContentCallback createInterstitialCallback(final CountDownTimer dismissTimer, Object unused) {
        return new FullScreenContentCallback() {
            @Override
            public void onAdDismissedFullScreenContent() {
                // Any work after the ad, such as leaving the screen, is left to dismissTimer.
                dismissTimer.start();
            }
        };
    }

    /**
     * Keeps a loaded interstitial in AppState.loadedInterstitial, with contentCallback attached.
     */
    public static InterstitialAdLoadCallback createInterstitialLoadCallback(final FullScreenContentCallback contentCallback, Object unused1, Object unused2) {
        return new InterstitialAdLoadCallback() {
            @Override
            public void onAdLoaded(InterstitialAd ad) {
                // The callback is attached before the ad is stored, so whoever later shows the
                // stored ad also gets the dismissal handling.
                ad.setFullScreenContentCallback(contentCallback);
                AppState.loadedInterstitial = ad;
            }

            @Override
            public void onAdFailedToLoad(String error) {
                if (AppState.debugMode) Log.d(logTag, "interstitial failed: " + error);
                // Clearing it lets showInterstitial take its finishing branch instead of showing
                // an older ad.
                AppState.loadedInterstitial = null;
            }
        };
    }

    public static void loadInterstitial(String adUnitId, Context context, String mode, AdRequest adRequest,
                                        InterstitialAdLoadCallback loadCallback, com.facebook.ads.InterstitialAd fbInterstitial,
                                        InterstitialAdListener fbListener, Object unused) {
        // Any other mode loads nothing and leaves AppState.loadedInterstitial as it was; the
        // result arrives only through loadCallback.
        if (mode.equals("google_only")) {
            InterstitialAd.load(context, adUnitId, adRequest, loadCallback);
        }
    }

    /**
     * Shows the kept interstitial on activity and lets it go; with none kept, finishes activity
     * when finishWhenNone is set.
     */
    public static void showInterstitial(String mode, AdRequest adRequest, com.facebook.ads.InterstitialAd fbInterstitial,
                                        Activity activity, InterstitialAd interstitial, boolean finishWhenNone, Object unused) {
        if (mode.equals("google_only")) {
            if (interstitial != null) {
                // Cleared before show, so the ad cannot be shown twice even if its dismissal runs
                // inside show.
                AppState.loadedInterstitial = null;
                interstitial.show(activity);
            } else if (finishWhenNone) {
                activity.finish();
            }
        }
    }

    /**
     * Opens the store page of packageName.
     */
    public static void rateApp(Context context, String packageName) {
        // The package name goes into the URL as is; german.courses.offline gives
        // ...details?id=german.courses.offline.
        Intent rate = new Intent(Intent.ACTION_VIEW, Uri.parse("https://play.google.com/store/apps/details?id=" + packageName));
        // Needed because context may be a non-Activity context, from which Android starts an
        // activity only in a new task.
        rate.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        context.startActivity(rate);
    }
}
