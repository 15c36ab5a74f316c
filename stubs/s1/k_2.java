/* Stand-in for the Google ad SDK, under the name the app uses: no ad server is reached here. */
package s1;

/** Hears when a full-screen ad is dismissed. */
public abstract class k_2 {
    public void onAdDismissedFullScreenContent() {
    }
}
