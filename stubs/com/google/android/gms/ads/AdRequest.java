/* Stand-in for the Google Mobile Ads SDK: no ad server is reached here. */
package com.google.android.gms.ads;

/** A request for an ad. */
public class AdRequest {
}
