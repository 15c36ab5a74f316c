/* Stand-in for the Google ad SDK, under the name the app uses: no ad server is reached here. */
package s1;

/** A request for an ad. */
public class AdRequest {
}
