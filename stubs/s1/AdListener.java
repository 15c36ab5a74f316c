/* Stand-in for the Google ad SDK, under the name the app uses: no ad server is reached here. */
package s1;

/** Hears how a banner load ends. */
public abstract class AdListener {
    public void onAdFailedToLoad(String error) {
    }
}
