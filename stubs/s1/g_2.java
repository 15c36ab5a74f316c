/* Stand-in for the Google ad SDK, under the name the app uses: no ad server is reached here. */
package s1;

/** A banner size; k is the standard banner, 50 dp high. */
public class g_2 {
    public static final g_2 k = new g_2(50);

    final int heightDp;

    g_2(int heightDp) {
        this.heightDp = heightDp;
    }
}
