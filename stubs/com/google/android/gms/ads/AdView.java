/* Stand-in for the Google Mobile Ads SDK: no ad server is reached here. */
package com.google.android.gms.ads;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;

/** A banner view: an empty strip of its size. Every load ends with no ad filled. */
public class AdView extends View {
    private AdListener listener;

    public AdView(Context context) {
        super(context);
    }

    public void setAdSize(AdSize size) {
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
