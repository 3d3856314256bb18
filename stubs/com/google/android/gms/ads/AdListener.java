/*
 * Stand-in for Google Mobile Ads, which no registry here serves: only what this library calls.
 * It serves the ads that a caller puts into AdLoader.servedAds and reaches no ad server.
 */
package com.google.android.gms.ads;

/** Hears what happens to the ads of one AdLoader. */
public abstract class AdListener {

    public void onAdFailedToLoad(LoadAdError adError) {
    }

    public void onAdOpened() {
    }
}
