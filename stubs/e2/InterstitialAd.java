/* Stand-in for the Google ad SDK, under the name the app uses: no ad server is reached here. */
package e2;

import android.app.Activity;
import android.content.Context;

import s1.AdRequest;
import s1.k_2;

/** A full-screen ad. Every load ends with no ad filled; a shown ad is dismissed at once. */
public class InterstitialAd {
    private k_2 callback;

    public static void load(Context context, String adUnitId, AdRequest request, b_2 loadCallback) {
        loadCallback.onAdFailedToLoad("No fill");
    }

    public void setFullScreenContentCallback(k_2 callback) {
        this.callback = callback;
    }

    public void show(Activity activity) {
        if (callback != null) callback.onAdDismissedFullScreenContent();
    }
}
