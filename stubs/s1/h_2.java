/* Stand-in for the Google ad SDK, under the name the app uses: no ad server is reached here. */
package s1;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;

/** A banner view: an empty strip of its size. Every load ends with no ad filled. */
public class h_2 extends View {
    private AdListener listener;

    public h_2(Context context) {
        super(context);
    }

    public void setAdSize(g_2 size) {
        setLayoutParams(new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT,
                (int) (size.heightDp * getResources().getDisplayMetrics().density)));
    }

    public void setAdUnitId(String adUnitId) {
    }

    public void setAdListener(AdListener listener) {
        this.listener = listener;
    }

    public void loadAd(AdRequest request) {
        if (listener != null) listener.onAdFailedToLoad("No fill");
    }

    public void destroy() {
        listener = null;
    }
}
