/*
 * Stand-in for Google Mobile Ads, which no registry here serves: only what this library calls.
 * It serves the ads that a caller puts into AdLoader.servedAds and reaches no ad server.
 */
package com.google.android.gms.ads;

/** Why a load failed. */
public class LoadAdError extends AdError {

    public LoadAdError(int code, String message, String domain) {
        super(code, message, domain);
    }
}
