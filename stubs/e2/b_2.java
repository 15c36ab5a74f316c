/* Stand-in for the Google ad SDK, under the name the app uses: no ad server is reached here. */
package e2;

/** Hears how an interstitial load ends. */
public abstract class b_2 {
    public void onAdLoaded(InterstitialAd ad) {
    }

    public void onAdFailedToLoad(String error) {
    }
}
