/* Stand-in for the Google Mobile Ads SDK: no ad server is reached here. */
package com.google.android.gms.ads;

/** Hears when a full-screen ad is dismissed. */
public abstract class FullScreenContentCallback {
    public void onAdDismissedFullScreenContent() {
    }
}
