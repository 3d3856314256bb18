package belvirex.pop.bubblegames.customads;

/**
 * What NativeActivity reports about the ad it shows; the ad classes forward it to their listener.
 */
public interface NativeActivityCallBack
{
    void onAdClosed();

    void onAdOpened();

    void onUserEarnedReward();
}
