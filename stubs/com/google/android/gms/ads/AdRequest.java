/*
 * Stand-in for Google Mobile Ads, which no registry here serves: only what this library calls.
 * It serves the ads that a caller puts into AdLoader.servedAds and reaches no ad server.
 */
package com.google.android.gms.ads;

import android.os.Bundle;

/** One request for an ad, with its custom targeting. */
public class AdRequest {

    private final Bundle customTargeting;

    private AdRequest(Builder builder) {
        customTargeting = builder.customTargeting;
    }

    public Bundle getCustomTargeting() {
        return customTargeting;
    }

    public static class Builder {

        private final Bundle customTargeting = new Bundle();

        public Builder addCustomTargeting(String key, String value) {
            customTargeting.putString(key, value);
            return this;
        }

        public AdRequest build() {
            return new AdRequest(this);
        }
    }
}
