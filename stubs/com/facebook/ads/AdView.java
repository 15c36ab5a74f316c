/* Stand-in for the Facebook Audience Network SDK, which no registry serves: no ad server is reached here. */
package com.facebook.ads;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;

/** A banner view: an empty strip of its size. Every load ends with no ad filled. */
public class AdView extends View {

    public AdView(Context context, String placementId, AdSize size) {
        super(context);
        setLayoutParams(new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT,
                (int) (size.heightDp * getResources().getDisplayMetrics().density)));
    }

    public void loadAd(AdListener listener) {
        if (listener != null) listener.onError("No fill");
    }

    public void destroy() {
    }
}
