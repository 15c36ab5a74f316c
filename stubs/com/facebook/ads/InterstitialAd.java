/* Stand-in for the Facebook Audience Network SDK, which no registry serves: no ad server is reached here. */
package com.facebook.ads;

import android.content.Context;

/** A full-screen ad; the app loads its interstitials from Google only. */
public class InterstitialAd {

    public InterstitialAd(Context context, String placementId) {
    }
}
