/* Stand-in for the Google Mobile Ads SDK: no ad server is reached here. */
package com.google.android.gms.ads;

/** A banner size; BANNER is the standard banner, 50 dp high. */
public class AdSize {
    public static final AdSize BANNER = new AdSize(50);

    final int heightDp;

    AdSize(int heightDp) {
        this.heightDp = heightDp;
    }
}
