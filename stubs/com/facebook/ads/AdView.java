// Stand-in for the Audience Network SDK's banner AdView (an ad service, not rebuilt here).
package com.facebook.ads;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;

/**
 * A plain empty view, as wide as its container and 50dp high, where the banner would be; no ad
 * server is reached, so it never fills.
 */
public class AdView extends View implements Ad {
    public AdView(Context context, String placementId, AdSize adSize) {
        super(context);
        setLayoutParams(new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT,
                Math.round(50 * context.getResources().getDisplayMetrics().density)));
    }

    public void loadAd() {
    }

    /** Nothing to release: no ad is ever loaded. */
    public void destroy() {
    }
}
