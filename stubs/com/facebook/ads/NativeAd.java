// Stand-in for Facebook Audience Network's native ad, an ad service that is not rebuilt: no ad is loaded.
package com.facebook.ads;

public class NativeAd {

    public void destroy() {
    }
}
