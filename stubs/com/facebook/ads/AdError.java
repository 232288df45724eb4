// Stand-in for the Audience Network SDK's AdError (an ad service, not rebuilt here).
package com.facebook.ads;

/**
 * Why an ad failed to load. No ad server is reached here, so the only error is a no-fill.
 */
public class AdError {
    public static final AdError NO_FILL = new AdError("No fill");
    private final String message;

    private AdError(String message) {
        this.message = message;
    }

    @Override
    public String toString() {
        return message;
    }
}
