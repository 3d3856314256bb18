package belvirex.pop.bubblegames.customads;

import com.google.android.gms.ads.AdError;

/**
 * Hears every event of Interstitial_Native_Admob and AppOpen_Native_Admob. The host (the game's
 * engine) hands its implementation to their constructors.
 */
public interface InterstitialListener_Admob
{
    void onAdLoaded();

    void onAdFailedToLoad(AdError adError);

    void onAdFailedToShow(AdError adError);

    void onAdOpened();

    void onAdClosed();

    void onUserEarnedReward();

    void onPaidEvent(int precisionType, long valueMicros, String currencyCode);
}
