// Stand-in for the Audience Network SDK's banner AdView (an ad service, not rebuilt here).
package com.facebook.ads;

import android.content.Context;
import android.view.View;

/**
 * A plain empty view where the banner would be; no ad server is reached, so it never fills.
 */
public class AdView extends View implements Ad {
    public AdView(Context context, String placementId, AdSize adSize) {
        super(context);
    }

    public void loadAd() {
    }
}
