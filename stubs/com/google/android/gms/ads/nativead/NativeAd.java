/*
 * Stand-in for Google Mobile Ads, which no registry here serves: only what this library calls.
 * It serves the ads that a caller puts into AdLoader.servedAds and reaches no ad server.
 */
package com.google.android.gms.ads.nativead;

import android.graphics.drawable.Drawable;

import com.google.android.gms.ads.AdListener;
import com.google.android.gms.ads.AdValue;
import com.google.android.gms.ads.MediaContent;
import com.google.android.gms.ads.OnPaidEventListener;
import com.google.android.gms.ads.ResponseInfo;

import java.util.ArrayList;
import java.util.List;

/**
 * A native ad: the assets, response info and paid value that whoever serves it sets. It pays
 * paidValue to its OnPaidEventListener when a NativeAdView shows it, and reports a click on the
 * call to action to the AdListener of the AdLoader that loaded it.
 */
public class NativeAd {

    public String headline;
    public String body;
    public String callToAction;
    public String store;
    public String advertiser;
    public Double starRating;
    public Image icon;
    public List<Image> images = new ArrayList<>();
    public MediaContent mediaContent;
    public ResponseInfo responseInfo;
    public AdValue paidValue;

    /** Set by the AdLoader that serves this ad. */
    public AdListener adListener;

    public boolean destroyed;

    private OnPaidEventListener onPaidEventListener;

    public String getHeadline() {
        return headline;
    }

    public String getBody() {
        return body;
    }

    public String getCallToAction() {
        return callToAction;
    }

    public String getStore() {
        return store;
    }

    public String getAdvertiser() {
        return advertiser;
    }

    public Double getStarRating() {
        return starRating;
    }

    public Image getIcon() {
        return icon;
    }

    public List<Image> getImages() {
        return images;
    }

    public MediaContent getMediaContent() {
        return mediaContent;
    }

    public ResponseInfo getResponseInfo() {
        return responseInfo;
    }

    public void setOnPaidEventListener(OnPaidEventListener listener) {
        onPaidEventListener = listener;
    }

    /** The impression: a NativeAdView shows this ad. */
    void recordImpression() {
        if (onPaidEventListener != null && paidValue != null) {
            onPaidEventListener.onPaidEvent(paidValue);
        }
    }

    void performClick() {
        if (adListener != null) {
            adListener.onAdOpened();
        }
    }

    public void destroy() {
        destroyed = true;
    }

    /** One image asset of an ad. */
    public static class Image {

        private final Drawable drawable;

        public Image(Drawable drawable) {
            this.drawable = drawable;
        }

        public Drawable getDrawable() {
            return drawable;
        }
    }

    public interface OnNativeAdLoadedListener {

        void onNativeAdLoaded(NativeAd nativeAd);
    }
}
