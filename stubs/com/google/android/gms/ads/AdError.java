/*
 * Stand-in for Google Mobile Ads, which no registry here serves: only what this library calls.
 * It serves the ads that a caller puts into AdLoader.servedAds and reaches no ad server.
 */
package com.google.android.gms.ads;

/** An error with its code, message and domain. */
public class AdError {

    private final int code;
    private final String message;
    private final String domain;

    public AdError(int code, String message, String domain) {
        this.code = code;
        this.message = message;
        this.domain = domain;
    }

    public int getCode() {
        return code;
    }

    public String getMessage() {
        return message;
    }

    public String getDomain() {
        return domain;
    }
}
