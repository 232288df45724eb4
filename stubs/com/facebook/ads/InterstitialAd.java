// Stand-in for the Audience Network SDK's InterstitialAd (an ad service, not rebuilt here).
package com.facebook.ads;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;
import android.util.Log;

/**
 * No ad server is reached: loadAd() answers later on the main thread with a no-fill error,
 * unless a test has set fillForTests. A filled ad is "shown" by a log line and at once reported
 * dismissed.
 */
public class InterstitialAd implements Ad {
    /** Set only by a test's own call. */
    public static boolean fillForTests = false;
    private final String placementId;
    private AbstractAdListener listener;
    private boolean loaded;
    private boolean destroyed;

    public InterstitialAd(Context context, String placementId) {
        this.placementId = placementId;
    }

    public void setAdListener(AbstractAdListener listener) {
        this.listener = listener;
    }

    public void loadAd() {
        final boolean fill = fillForTests;
        new Handler(Looper.getMainLooper()).post(new Runnable() {
            @Override
            public void run() {
                if (destroyed) {
                    return;
                }
                loaded = fill;
                if (listener == null) {
                    return;
                }
                if (fill) {
                    listener.onAdLoaded(InterstitialAd.this);
                } else {
                    listener.onError(InterstitialAd.this, AdError.NO_FILL);
                }
            }
        });
    }

    public boolean isAdLoaded() {
        return loaded;
    }

    public void show() {
        if (!loaded) {
            return;
        }
        loaded = false;
        Log.i("InterstitialAd", "shown: " + placementId);
        if (listener != null) {
            listener.onInterstitialDismissed(this);
        }
    }

    /** A pending load then reports nothing, and the ad can't be shown. */
    public void destroy() {
        destroyed = true;
        loaded = false;
        listener = null;
    }
}
