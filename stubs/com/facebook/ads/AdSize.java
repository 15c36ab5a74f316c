/* Stand-in for the Facebook Audience Network SDK, which no registry serves: no ad server is reached here. */
package com.facebook.ads;

/** A banner height. */
public class AdSize {
    public static final AdSize BANNER_HEIGHT_90 = new AdSize(90);

    final int heightDp;

    AdSize(int heightDp) {
        this.heightDp = heightDp;
    }
}
