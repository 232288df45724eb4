// Stand-in for the Audience Network SDK's AbstractAdListener (an ad service, not rebuilt here).
package com.facebook.ads;

/**
 * Callbacks of an interstitial; each does nothing until overridden.
 */
public abstract class AbstractAdListener {
    public void onError(Ad ad, AdError error) {
    }

    public void onAdLoaded(Ad ad) {
    }

    public void onInterstitialDismissed(Ad ad) {
    }
}
