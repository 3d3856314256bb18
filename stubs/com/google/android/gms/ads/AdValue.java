/*
 * Stand-in for Google Mobile Ads, which no registry here serves: only what this library calls.
 * It serves the ads that a caller puts into AdLoader.servedAds and reaches no ad server.
 */
package com.google.android.gms.ads;

/** What an ad earned: precision, value in micros and currency. */
public class AdValue {

    private final int precisionType;
    private final long valueMicros;
    private final String currencyCode;

    public AdValue(int precisionType, long valueMicros, String currencyCode) {
        this.precisionType = precisionType;
        this.valueMicros = valueMicros;
        this.currencyCode = currencyCode;
    }

    public int getPrecisionType() {
        return precisionType;
    }

    public long getValueMicros() {
        return valueMicros;
    }

    public String getCurrencyCode() {
        return currencyCode;
    }
}
