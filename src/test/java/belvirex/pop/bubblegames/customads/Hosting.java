/*
 * Shared helpers for the tests and HostExample. serveAd fills AdLoader.servedAds with a complete
 * ad whose values the tests assert on, startedIntent waits for the activity launch that show()
 * makes, and Listener turns every InterstitialListener_Admob call into one string, both printed
 * and kept in order.
 */
package belvirex.pop.bubblegames.customads;

import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.graphics.drawable.ColorDrawable;
import android.os.Bundle;

import com.google.android.gms.ads.AdError;
import com.google.android.gms.ads.AdLoader;
import com.google.android.gms.ads.AdValue;
import com.google.android.gms.ads.AdapterResponseInfo;
import com.google.android.gms.ads.ResponseInfo;
import com.google.android.gms.ads.nativead.NativeAd;

import java.util.ArrayList;
import java.util.List;

/** The host's part for the tests and HostExample: served ads, a listener, the started screen. */
final class Hosting {

    private Hosting() {
    }

    /** Puts an ad with assets, response info and paid value into the ad stand-in. */
    static NativeAd serveAd(String adUnitId) {
        // Sets every asset the templates bind: headline, call to action, store, rating, icon and
        // one image, but no advertiser and no media content.
        NativeAd ad = new NativeAd();
        ad.headline = "Bubble Blast";
        ad.callToAction = "Install";
        ad.store = "Play Store";
        // NativeActivityTest expects 4.46 to be shown with one decimal, as "4.5".
        ad.starRating = 4.46;
        ad.icon = new NativeAd.Image(new ColorDrawable(0xFF8E24AA));
        ad.images.add(new NativeAd.Image(new ColorDrawable(0xFF00ACC1)));
        Bundle extras = new Bundle();
        // getMediationValueByKey reads this extra back, so "mediation_group_name" gives "group-a".
        extras.putString("mediation_group_name", "group-a");
        ad.responseInfo = new ResponseInfo("response-7",
                "com.google.ads.mediation.admob.AdMobAdapter",
                new AdapterResponseInfo("source-1", "instance-2", "Instance Two", "AdMob Network"),
                extras);
        // Precision 1 and 2500 micros in USD, that is 0.0025 USD, reach the listener as "paid 1
        // 2500 USD" once the ad is shown.
        ad.paidValue = new AdValue(1, 2500L, "USD");
        // HashMap.put replaces any ad served earlier for the same id.
        AdLoader.servedAds.put(adUnitId, ad);
        return ad;
    }

    /** Waits for the thread that show() starts, and gives the Intent it started. */
    static Intent startedIntent(Activity host) throws InterruptedException {
        // 500 tries with a 10 ms sleep give show()'s thread about five seconds before the test
        // fails.
        for (int i = 0; i < 500; i++) {
            // Gives null until an activity has been started, and consumes the Intent once it has.
            Intent intent = shadowOf(host).getNextStartedActivity();
            if (intent != null) {
                return intent;
            }
            Thread.sleep(10);
        }
        throw new AssertionError("show() started no activity");
    }

    /** Records and prints every event, with its values. */
    static class Listener implements InterstitialListener_Admob {

        /**
         * Events are kept in arrival order, because the tests compare the whole list, not just
         * membership.
         */
        final List<String> events = new ArrayList<>();

        private void record(String event) {
            System.out.println("event: " + event);
            events.add(event);
        }

        @Override
        public void onAdLoaded() {
            record("loaded");
        }

        @Override
        public void onAdFailedToLoad(AdError adError) {
            // Gives, for example, "failedToLoad 3 No ad for empty-unit
            // com.google.android.gms.ads".
            record("failedToLoad " + adError.getCode() + " " + adError.getMessage() + " " + adError.getDomain());
        }

        @Override
        public void onAdFailedToShow(AdError adError) {
            // Records only the message, such as "failedToShow ad is null".
            record("failedToShow " + adError.getMessage());
        }

        @Override
        public void onAdOpened() {
            record("opened");
        }

        @Override
        public void onAdClosed() {
            record("closed");
        }

        @Override
        public void onUserEarnedReward() {
            record("reward");
        }

        @Override
        public void onPaidEvent(int precisionType, long valueMicros, String currencyCode) {
            record("paid " + precisionType + " " + valueMicros + " " + currencyCode);
        }
    }
}
