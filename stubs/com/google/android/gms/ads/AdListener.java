/* Stand-in for the Google Mobile Ads SDK: no ad server is reached here. */
package com.google.android.gms.ads;

/** Hears how a banner load ends. */
public abstract class AdListener {
    public void onAdFailedToLoad(String error) {
    }
}
