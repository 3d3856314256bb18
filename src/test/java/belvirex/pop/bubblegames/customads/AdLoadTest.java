/*
 * Checks how Interstitial_Native_Admob and AppOpen_Native_Admob load ads through
 * AdLoader.servedAds, report to a recording Hosting.Listener, expose the response-info values, and
 * refuse to show without an activity or an ad. Each test starts from an empty servedAds map, a
 * fresh host Activity and a fresh listener, which setUp builds. A test calls Hosting.serveAd
 * before loading when it wants a fill, and leaves the unit id unserved when it wants the load to
 * fail.
 */
package belvirex.pop.bubblegames.customads;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import android.app.Activity;

import com.google.android.gms.ads.AdLoader;
import com.google.android.gms.ads.nativead.NativeAd;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import java.util.Arrays;
import java.util.List;

@RunWith(RobolectricTestRunner.class)
public class AdLoadTest {

    private Activity host;
    private Hosting.Listener listener;

    @Before
    public void setUp() {
        // servedAds is static and shared by every test in the run, so clearing it keeps an ad
        // served by an earlier test from filling a load that should fail here.
        AdLoader.servedAds.clear();
        host = Robolectric.buildActivity(Activity.class).setup().get();
        listener = new Hosting.Listener();
    }

    @Test
    public void interstitialLoadsAndGivesTheResponseValues() {
        NativeAd served = Hosting.serveAd("unit-1");
        Interstitial_Native_Admob ad = new Interstitial_Native_Admob(host, listener);

        // With no ad held, the test expects the source getters and getMediationValueByKey to give
        // "", and the unit id and adapter class name to give null.
        assertEquals("", ad.getAdSourceId());
        assertNull(ad.getAdUnitId());
        assertNull(ad.getMediationAdapterClassName());
        assertEquals("", ad.getMediationValueByKey("mediation_group_name"));

        // "unit-1" is in servedAds, so AdLoader fills the load at once, and the listener holds
        // exactly "loaded" when the next assertion runs; no paid event is recorded until the ad is
        // shown.
        ad.loadAd("unit-1");

        assertEquals(List.of("loaded"), listener.events);
        // The four values are the ones Hosting.serveAd put into the AdapterResponseInfo.
        assertEquals(Arrays.asList("source-1", "instance-2", "Instance Two", "AdMob Network"),
                Arrays.asList(ad.getAdSourceId(), ad.getAdSourceInstanceId(), ad.getAdSourceInstanceName(), ad.getAdSourceName()));
        assertEquals("response-7", ad.getAdUnitId());
        assertEquals("com.google.ads.mediation.admob.AdMobAdapter", ad.getMediationAdapterClassName());
        assertEquals("group-a", ad.getMediationValueByKey("mediation_group_name"));
        // A key missing from the response extras gives null, while the same getter gave "" before
        // the load, when no ad was held.
        assertNull(ad.getMediationValueByKey("absent"));

        // The test expects destroy to release the served NativeAd and drop it, so the show that
        // follows reports "ad is null" and the getters go back to "".
        ad.destroy();
        assertTrue(served.destroyed);
        ad.show();
        assertEquals(List.of("loaded", "failedToShow ad is null"), listener.events);
        assertEquals("", ad.getAdSourceName());
    }

    @Test
    public void appOpenLoadsAndGivesTheResponseValues() {
        NativeAd served = Hosting.serveAd("unit-1");
        AppOpen_Native_Admob ad = new AppOpen_Native_Admob(host, listener);

        assertEquals("", ad.getAdSourceInstanceId());
        assertNull(ad.getAdUnitId());

        // The three-argument load must send "level" = "3" as custom targeting, which is read back
        // from AdLoader.lastRequest.
        ad.loadAd("unit-1", "level", "3");

        assertEquals(List.of("loaded"), listener.events);
        assertEquals(Arrays.asList("source-1", "instance-2", "Instance Two", "AdMob Network"),
                Arrays.asList(ad.getAdSourceId(), ad.getAdSourceInstanceId(), ad.getAdSourceInstanceName(), ad.getAdSourceName()));
        assertEquals("response-7", ad.getAdUnitId());
        assertEquals("com.google.ads.mediation.admob.AdMobAdapter", ad.getMediationAdapterClassName());
        assertEquals("group-a", ad.getMediationValueByKey("mediation_group_name"));
        assertEquals("3", AdLoader.lastRequest.getCustomTargeting().getString("level"));

        ad.destroy();
        assertTrue(served.destroyed);
        ad.show();
        assertEquals(List.of("loaded", "failedToShow ad is null"), listener.events);
    }

    /**
     * A load with no fill reports code 3 (AdLoader.ERROR_CODE_NO_FILL), but once an ad is held, a
     * failing load reports nothing and keeps that ad, so getAdUnitId still gives "response-7".
     */
    @Test
    public void failedLoadIsReportedOnlyWhileNoAdIsHeld() {
        Interstitial_Native_Admob interstitial = new Interstitial_Native_Admob(host, listener);
        AppOpen_Native_Admob appOpen = new AppOpen_Native_Admob(host, listener);

        interstitial.loadAd("empty-unit");
        appOpen.loadAd("empty-unit");
        // Hosting.Listener joins the code, the message and the domain with spaces.
        String failure = "failedToLoad 3 No ad for empty-unit com.google.android.gms.ads";
        assertEquals(List.of(failure, failure), listener.events);

        Hosting.serveAd("unit-1");
        interstitial.loadAd("unit-1");
        appOpen.loadAd("unit-1");
        interstitial.loadAd("empty-unit");
        appOpen.loadAd("empty-unit");
        assertEquals(List.of(failure, failure, "loaded", "loaded"), listener.events);
        assertEquals("response-7", interstitial.getAdUnitId());
    }

    @Test
    public void targetingGoesOutOnlyWithBothKeyAndValue() {
        Interstitial_Native_Admob ad = new Interstitial_Native_Admob(host, listener);

        ad.loadAd("unit-1", "level", "3");
        assertEquals("3", AdLoader.lastRequest.getCustomTargeting().getString("level"));

        ad.loadAd("unit-1", "level", null);
        assertTrue(AdLoader.lastRequest.getCustomTargeting().isEmpty());

        ad.loadAd("unit-1", null, "3");
        assertTrue(AdLoader.lastRequest.getCustomTargeting().isEmpty());
    }

    @Test
    public void showWithoutActivityOrAdFails() {
        new Interstitial_Native_Admob(null, listener).show();
        new AppOpen_Native_Admob(null, listener).show();
        new Interstitial_Native_Admob(host, listener).show();
        new AppOpen_Native_Admob(host, listener).show();

        assertEquals(List.of("failedToShow activity is null", "failedToShow activity is null",
                "failedToShow ad is null", "failedToShow ad is null"), listener.events);
    }

    @Test
    public void adLoadedWithoutListenerIsDestroyed() {
        NativeAd served = Hosting.serveAd("unit-1");
        Interstitial_Native_Admob ad = new Interstitial_Native_Admob(host, null);

        ad.loadAd("unit-1");

        assertTrue(served.destroyed);
        assertNull(ad.getAdUnitId());
    }
}
