/*
 * Stand-in for Google Mobile Ads, which no registry here serves: only what this library calls.
 * It serves the ads that a caller puts into AdLoader.servedAds and reaches no ad server.
 */
package com.google.android.gms.ads;

/** Hears what an ad earned. */
public interface OnPaidEventListener {

    void onPaidEvent(AdValue adValue);
}
