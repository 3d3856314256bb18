/*
 * Checks the full-screen path: each ad class's show() starts NativeActivity, the screen binds the
 * ad's assets, a click on the call to action and the back button report to the listener, and
 * closing destroys the ad the screen owns. A last test sets NativeActivity's static fields by hand
 * to cover the rewarded case, where the screen does not own the ad. setUp serves one ad for
 * "unit-1" and keeps it so the tests can check whether it was destroyed.
 */
package belvirex.pop.bubblegames.customads;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.content.Intent;
import android.view.View;
import android.widget.TextView;

import com.google.android.gms.ads.AdLoader;
import com.google.android.gms.ads.nativead.NativeAd;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import java.util.List;

@RunWith(RobolectricTestRunner.class)
public class NativeActivityTest {

    private Activity host;
    private Hosting.Listener listener;
    private NativeAd served;

    @Before
    public void setUp() {
        // servedAds is static, so it is cleared before each test.
        AdLoader.servedAds.clear();
        host = Robolectric.buildActivity(Activity.class).setup().get();
        listener = new Hosting.Listener();
        served = Hosting.serveAd("unit-1");
    }

    @Test
    public void interstitialShowsFullScreenUntilBack() throws Exception {
        Interstitial_Native_Admob ad = new Interstitial_Native_Admob(host, listener);
        ad.loadAd("unit-1");
        ad.show();

        // openAndClose asserts the screen and the exact event sequence for one show.
        openAndClose(Hosting.startedIntent(host));
        assertFalse(NativeActivity.isAppOpen);

        // The screen destroyed the ad on close, so this failing load is reported, and the show
        // that follows says "ad is null".
        ad.loadAd("empty-unit");
        ad.show();
        // subList(5, ...) skips the five events of the first cycle: loaded, paid, opened, opened
        // and closed.
        assertEquals(List.of("failedToLoad 3 No ad for empty-unit com.google.android.gms.ads", "failedToShow ad is null"),
                listener.events.subList(5, listener.events.size()));
    }

    @Test
    public void appOpenShowsFullScreenUntilBack() throws Exception {
        AppOpen_Native_Admob ad = new AppOpen_Native_Admob(host, listener);
        ad.loadAd("unit-1");
        ad.show();

        openAndClose(Hosting.startedIntent(host));
        assertTrue(NativeActivity.isAppOpen);

        ad.loadAd("empty-unit");
        ad.show();
        assertEquals(List.of("failedToLoad 3 No ad for empty-unit com.google.android.gms.ads", "failedToShow ad is null"),
                listener.events.subList(5, listener.events.size()));
    }

    /** Opens the screen that show() started as Android would, clicks the ad, then goes back. */
    private void openAndClose(Intent intent) {
        // show() must target NativeActivity and set the static adsId to the loaded unit id.
        assertEquals(NativeActivity.class.getName(), intent.getComponent().getClassName());
        assertEquals("unit-1", NativeActivity.adsId);
        NativeActivity screen = Robolectric.buildActivity(NativeActivity.class, intent).setup().get();

        assertEquals("Bubble Blast", ((TextView) screen.findViewById(R.id.primary)).getText().toString());
        assertEquals("Install", ((TextView) screen.findViewById(R.id.btntext)).getText().toString());
        // starRating 4.46 from Hosting.serveAd is shown rounded to one decimal.
        assertEquals("4.5", ((TextView) screen.findViewById(R.id.startNum)).getText().toString());
        assertEquals(View.VISIBLE, screen.findViewById(R.id.icon).getVisibility());
        // The paid event comes before "opened", which NativeActivity.onCreate reports through
        // mediationAdCallback.
        assertEquals(List.of("loaded", "paid 1 2500 USD", "opened"), listener.events);

        // The test expects a click on the install button to report "opened" a second time, so one
        // show can give two opened events.
        screen.findViewById(R.id.installbtn).performClick();
        assertEquals(List.of("loaded", "paid 1 2500 USD", "opened", "opened"), listener.events);

        screen.findViewById(R.id.backbtn2).performClick();
        assertEquals(List.of("loaded", "paid 1 2500 USD", "opened", "opened", "closed"), listener.events);
        // The ad is destroyed because show() left isSelfDestroy set for this screen.
        assertTrue(screen.isFinishing());
        assertTrue(served.destroyed);
    }

    @Test
    public void rewardedScreenRewardsBeforeClosingAndKeepsAnAdItDoesNotOwn() {
        // Sets the static fields directly, without an ad class, so the rewarded path can be driven
        // on its own.
        NativeActivity.curNativeAd = served;
        NativeActivity.mediationAdCallback = new NativeActivityCallBack() {
            @Override
            public void onAdClosed() {
                listener.onAdClosed();
            }

            @Override
            public void onAdOpened() {
                listener.onAdOpened();
            }

            @Override
            public void onUserEarnedReward() {
                listener.onUserEarnedReward();
            }
        };
        // These fields are static and outlive the screen, so isRV is reset in finally to keep
        // later tests off the rewarded path.
        NativeActivity.isRV = true;
        NativeActivity.isSelfDestroy = false;
        try {
            // No Intent is needed, because NativeActivity reads only its static fields.
            NativeActivity screen = Robolectric.buildActivity(NativeActivity.class).setup().get();
            screen.findViewById(R.id.backbtn2).performClick();
        } finally {
            NativeActivity.isRV = false;
        }

        // "opened" comes from onCreate, then closeAd reports the reward before the close; with
        // isSelfDestroy false the ad stays alive.
        assertEquals(List.of("opened", "reward", "closed"), listener.events);
        assertFalse(served.destroyed);
    }
}
