package belvirex.pop.bubblegames.customads;

import android.app.Activity;
import android.os.Bundle;
import android.util.Log;
import android.view.View;

import com.google.android.gms.ads.nativead.NativeAd;

/**
 * Shows the native ad handed over by Interstitial_Native_Admob or AppOpen_Native_Admob full
 * screen in a PopTemplateViewFrame. The ad classes set the static fields before starting it.
 */
public class NativeActivity extends Activity
{
    public static NativeAd curNativeAd;
    public static NativeActivityCallBack mediationAdCallback;
    public static String adsId;
    public static boolean isAppOpen;
    public static boolean isRV;
    public static boolean isSelfDestroy;

    private PopTemplateViewFrame templateView;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        Log.i("NativeActivity", "onCreate adsId::" + adsId + " isAppOpen::" + isAppOpen);

        setContentView(R.layout.native_activity);
        templateView = findViewById(R.id.native_template);
        templateView.setNativeAd(curNativeAd);
        templateView.backBtn.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                closeAd();
            }
        });

        mediationAdCallback.onAdOpened();
    }

    @Override
    public void onBackPressed() {
        closeAd();
    }

    /**
     * Reports the reward first when this is a rewarded ad, then the close, and releases the ad
     * when the screen owns it.
     */
    private void closeAd() {
        Log.i("NativeActivity", "closeAd isRV::" + isRV + " isSelfDestroy::" + isSelfDestroy);
        if (isRV) {
            mediationAdCallback.onUserEarnedReward();
        }
        mediationAdCallback.onAdClosed();
        if (isSelfDestroy) {
            templateView.destroyNativeAd();
        }
        finish();
    }
}
