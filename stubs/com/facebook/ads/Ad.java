// Stand-in for the Audience Network SDK's Ad (an ad service, not rebuilt here): any ad.
package com.facebook.ads;

public interface Ad {
}
