/* Stand-in for the Facebook Audience Network SDK, which no registry serves: no ad server is reached here. */
package com.facebook.ads;

/** Hears how a banner load ends. */
public interface AdListener {
    void onError(String error);
}
