/*
 * Drives one full cycle for each ad type as the game engine would, printing instead of asserting.
 * Each cycle loads AD_UNIT, shows the ad, opens the NativeActivity that show() started and presses
 * back, then prints the response getters. It then destroys the ad, shows again, which reports "ad
 * is null", and loads an unserved id, which reports a failed load because no ad is held any more.
 * Listener events and NativeActivity's log lines go to stdout in the order they happen.
 */
package belvirex.pop.bubblegames.customads;

import android.app.Activity;
import android.content.Intent;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowLog;

/**
 * Plays the game engine's part: loads and shows both ads, presses back, prints the getters, then
 * destroys and shows again, and loads an id that the ad stand-in does not hold. Run it with
 * mvn -q test -Dtest=HostExample
 */
@RunWith(RobolectricTestRunner.class)
public class HostExample {

    /**
     * Only this id is put into servedAds; the id loaded after each destroy is not, so those loads
     * fail with no fill.
     */
    private static final String AD_UNIT = "ca-app-pub-0000000000000000/1111111111";

    @Test
    public void run() throws Exception {
        // Sends Robolectric's captured Log output to stdout, so NativeActivity's Log.i lines
        // appear between the listener's printed events.
        ShadowLog.stream = System.out;
        // servedAds keeps the ad after a load, so the app-open load below gets the same NativeAd
        // instance that the interstitial loaded and destroyed.
        Hosting.serveAd(AD_UNIT);
        Activity host = Robolectric.buildActivity(Activity.class).setup().get();
        Hosting.Listener listener = new Hosting.Listener();

        System.out.println("== Interstitial_Native_Admob");
        Interstitial_Native_Admob interstitial = new Interstitial_Native_Admob(host, listener);
        interstitial.loadAd(AD_UNIT);
        interstitial.show();
        // show() starts NativeActivity from another thread, so startedIntent polls until the
        // Intent appears.
        openAndPressBack(Hosting.startedIntent(host));
        System.out.println("getAdSourceId: " + interstitial.getAdSourceId()
                + ", getAdSourceInstanceId: " + interstitial.getAdSourceInstanceId()
                + ", getAdSourceInstanceName: " + interstitial.getAdSourceInstanceName()
                + ", getAdSourceName: " + interstitial.getAdSourceName()
                + ", getAdUnitId: " + interstitial.getAdUnitId()
                + ", getMediationAdapterClassName: " + interstitial.getMediationAdapterClassName()
                + ", getMediationValueByKey(mediation_group_name): " + interstitial.getMediationValueByKey("mediation_group_name")
                + ", getMediationLoadValue: " + interstitial.getMediationLoadValue());
        interstitial.destroy();
        interstitial.show();
        // No ad is held after destroy, so this failed load is reported to the listener.
        interstitial.loadAd("ca-app-pub-0000000000000000/9999999999");

        System.out.println("== AppOpen_Native_Admob");
        AppOpen_Native_Admob appOpen = new AppOpen_Native_Admob(host, listener);
        appOpen.loadAd(AD_UNIT, "level", "3");
        appOpen.show();
        openAndPressBack(Hosting.startedIntent(host));
        System.out.println("getAdSourceId: " + appOpen.getAdSourceId()
                + ", getAdSourceInstanceId: " + appOpen.getAdSourceInstanceId()
                + ", getAdSourceInstanceName: " + appOpen.getAdSourceInstanceName()
                + ", getAdSourceName: " + appOpen.getAdSourceName()
                + ", getAdUnitId: " + appOpen.getAdUnitId()
                + ", getMediationAdapterClassName: " + appOpen.getMediationAdapterClassName()
                + ", getMediationValueByKey(mediation_group_name): " + appOpen.getMediationValueByKey("mediation_group_name"));
        appOpen.destroy();
        appOpen.show();
        appOpen.loadAd("ca-app-pub-0000000000000000/9999999999");
    }

    /** Opens the started screen as Android would and presses its back button as a user would. */
    private static void openAndPressBack(Intent intent) {
        // Building with the started Intent runs onCreate, which reads the static fields that
        // show() set on NativeActivity.
        NativeActivity screen = Robolectric.buildActivity(NativeActivity.class, intent).setup().get();
        // isAppOpen is expected false after the interstitial and true after the app-open ad.
        System.out.println("NativeActivity shows isAppOpen=" + NativeActivity.isAppOpen);
        // The back button runs NativeActivity.closeAd, which reports the close, destroys the ad
        // when isSelfDestroy is set, and finishes the screen.
        screen.findViewById(R.id.backbtn2).performClick();
    }
}
