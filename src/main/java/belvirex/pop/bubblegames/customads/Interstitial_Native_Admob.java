/*
 * Wraps AdMob native ads so they can be loaded and then shown full-screen as interstitials. loadAd
 * creates an AdLoader on the activity with the given unit id, stores a loaded ad in curNativeAd,
 * hooks paid events and calls callback.onAdLoaded. show needs a prior successful load: on a new
 * thread it fills NativeActivity's static fields with the ad, a relay callback and flags, then
 * launches NativeActivity. The getters query the held ad's response info, and destroy releases the
 * ad so later getters fall back to defaults.
 */
package belvirex.pop.bubblegames.customads;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.util.Log;

import androidx.annotation.NonNull;

import com.google.android.gms.ads.AdError;
import com.google.android.gms.ads.AdListener;
import com.google.android.gms.ads.AdLoader;
import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.AdValue;
import com.google.android.gms.ads.AdapterResponseInfo;
import com.google.android.gms.ads.LoadAdError;
import com.google.android.gms.ads.OnPaidEventListener;
import com.google.android.gms.ads.VideoOptions;
import com.google.android.gms.ads.nativead.NativeAd;
import com.google.android.gms.ads.nativead.NativeAdOptions;

public class Interstitial_Native_Admob
{
    /**
     * Serves as the context for both the AdLoader and the NativeActivity launch, and is assigned
     * only in the constructor.
     */
    private Activity activity;
    /**
     * Assigned by a successful load and cleared by destroy or a reported load failure. Matching it
     * against NativeActivity.curNativeAd shows whether it has been handed to that activity.
     */
    private NativeAd curNativeAd;
    /**
     * Replaced on every loadAd and copied to NativeActivity.adsId on show, so it reflects the last
     * requested id even if the held ad is older.
     */
    private String adUnitId;
    private String loadValue;

    /**
     * Gets load, show, open, close, reward and paid events. Only onNativeAdLoaded and the relay in
     * ShowNativeAd test it for null.
     */
    private InterstitialListener_Admob callback;

    public Interstitial_Native_Admob(Activity activity, InterstitialListener_Admob callback) {
        this.activity = activity;
        this.callback = callback;
    }


    /**
     * Every NativeActivity static is assigned before startActivity within one background thread,
     * so the launched activity receives this instance's ad and relay.
     */
    private void ShowNativeAd(Context context)
    {
        Log.i("NativeAds_Admob", "ShowNativeAd111");
        new Thread(new Runnable() {
            @Override
            public void run()
            {
                Log.i("NativeAds_Admob", "ShowNativeAd222");
                NativeActivity.curNativeAd = curNativeAd;
                // Rebuilt on each show, so close, open and reward events are forwarded to this
                // instance's callback, each with a null check.
                NativeActivity.mediationAdCallback = new NativeActivityCallBack()
                {
                    @Override
                    public void onAdClosed() {
                        if(callback!=null)
                            callback.onAdClosed();
                    }

                    @Override
                    public void onAdOpened() {
                        if(callback!=null)
                            callback.onAdOpened();
                    }

                    @Override
                    public void onUserEarnedReward() {
                        if(callback!=null)
                            callback.onUserEarnedReward();
                    }
                };
                NativeActivity.adsId = adUnitId;
                // Setting the app-open flag to false is what separates this from the app-open
                // wrapper, which sets it to true. The RV flag is cleared and self-destroy is set
                // in both.
                NativeActivity.isAppOpen = false;
                NativeActivity.isRV = false;
                NativeActivity.isSelfDestroy = true;

                Log.i("NativeAds_Admob", "ShowNativeAd333");
                Intent myIntent = new Intent(context, NativeActivity.class);
                context.startActivity(myIntent);
                Log.i("NativeAds_Admob", "ShowNativeAd444");
            }
        }).start();
    }



    /**
     * Repeated calls do nothing once the field is null. Afterwards show reports "ad is null".
     */
    public void destroy() {
        if (curNativeAd != null) {
            curNativeAd.destroy();
            curNativeAd = null;
        }
    }

    /**
     * Gives "" when there is no ad, no response info or no loaded adapter info. The three source
     * getters after it use the same checks.
     */
    public String getAdSourceId()
    {
        if (curNativeAd != null && curNativeAd.getResponseInfo() != null)
        {
            Log.i("Interstitial_Native_Admob", "getAdSourceId");
            AdapterResponseInfo ad = curNativeAd.getResponseInfo().getLoadedAdapterResponseInfo();
            if(ad!=null)
                return ad.getAdSourceId();
        }
        return "";
    }

    public String getAdSourceInstanceId()
    {
        if (curNativeAd != null && curNativeAd.getResponseInfo() != null)
        {
            Log.i("Interstitial_Native_Admob", "getAdSourceInstanceId");
            AdapterResponseInfo ad = curNativeAd.getResponseInfo().getLoadedAdapterResponseInfo();
            if(ad!=null)
                return ad.getAdSourceInstanceId();
        }
        return "";
    }

    public String getAdSourceInstanceName()
    {
        if (curNativeAd != null && curNativeAd.getResponseInfo() != null)
        {
            Log.i("Interstitial_Native_Admob", "getAdSourceInstanceName");
            AdapterResponseInfo ad = curNativeAd.getResponseInfo().getLoadedAdapterResponseInfo();
            if(ad!=null)
                return ad.getAdSourceInstanceName();
        }
        return "";
    }

    public String getAdSourceName()
    {
        if (curNativeAd != null && curNativeAd.getResponseInfo() != null)
        {
            Log.i("Interstitial_Native_Admob", "getAdSourceName");
            AdapterResponseInfo ad = curNativeAd.getResponseInfo().getLoadedAdapterResponseInfo();
            if(ad!=null)
                return ad.getAdSourceName();
        }
        return "";
    }

    /**
     * Gives the response id, not the stored adUnitId, and gives null instead of "" when nothing is
     * held.
     */
    public String getAdUnitId()
    {
        if (curNativeAd != null && curNativeAd.getResponseInfo() != null)
        {
            return curNativeAd.getResponseInfo().getResponseId();
        }
        return null;
    }

    /**
     * Gives null when there is no ad or no response info.
     */
    public String getMediationAdapterClassName()
    {
        Log.i("NativeAds_Admob", "getMediationAdapterClassName1111");
        if (curNativeAd != null && curNativeAd.getResponseInfo() != null)
        {
            Log.i("NativeAds_Admob", "getMediationAdapterClassName2222");
            return curNativeAd.getResponseInfo().getMediationAdapterClassName();
        }
        return null;
    }

    public String getMediationLoadValue()
    {
        return loadValue;
    }

    /**
     * The value comes from the response extras Bundle, so an absent key gives null, while having
     * no ad gives "".
     */
    public String getMediationValueByKey(String key) {
        if (curNativeAd != null && curNativeAd.getResponseInfo() != null) {

            Log.i("Interstitial_Native_Admob", "getMediationValueByKey::" +key);
            return curNativeAd.getResponseInfo().getResponseExtras().getString(key);
        }
        return "";
    }



    /**
     * Loads with no custom targeting.
     */
    public void loadAd(String id){
        loadAd(id, null, null);
    }


    /**
     * The activity is tested first, then the ad, and each missing one produces onAdFailedToShow
     * with code 0. curNativeAd is kept after showing; the failure listener recognises a shown ad
     * by comparing it with NativeActivity.curNativeAd.
     */
    public void show() {
        if (activity != null && curNativeAd != null)
        {
            Log.d("NativeAds_Admob", "ad unit id " + ( curNativeAd != null) );
            ShowNativeAd(activity);
        }
        else
        {
            if(activity == null){
                Log.e("NativeAds_Admob Interstitial", "activity is Null!!");
                callback.onAdFailedToShow(new  AdError(0,"activity is null",""));
            }
            else
            {
                Log.e("NativeAds_Admob Interstitial", "curNativeAd is Null!!");
                callback.onAdFailedToShow(new  AdError(0,"ad is null",""));
            }
        }
    }


    /**
     * Each call makes its own AdLoader with native options, a loaded listener and a failure
     * listener, then requests an ad, optionally with targeting.
     */
    public void loadAd(String adUnitId, String targetKey, String targetValue){
        Log.i("NativeAds_Admob", "Native start load::" + adUnitId);

        this.adUnitId = adUnitId;
        AdLoader.Builder builder = new AdLoader.Builder(activity, adUnitId).forNativeAd(new NativeAd.OnNativeAdLoadedListener() {
            @Override
            public void onNativeAdLoaded(@NonNull NativeAd nativeAd) {


                // Without a callback the new ad is destroyed immediately and curNativeAd keeps its
                // previous value.
                if(callback == null){
                    Log.i("NativeAds_Admob", "callback is null.");
                    nativeAd.destroy();
                    return;
                }

                // A null ad turns into a load failure with code 1.
                if (nativeAd == null)
                {
                    Log.i("NativeAds_Admob", "loadAd Native fail！== nativeAd is null.");
                    callback.onAdFailedToLoad(new AdError(1,"nativeAd is Null",""));
                }
                else
                {
                    // The reference to any earlier ad is replaced before the paid listener is set.
                    curNativeAd = nativeAd;
                    curNativeAd.setOnPaidEventListener(new OnPaidEventListener() {
                        public void onPaidEvent(AdValue adValue) {
                            // Passes on the precision type, micros value and currency code of each
                            // paid event.
                            callback.onPaidEvent(adValue.getPrecisionType(), adValue.getValueMicros(), adValue.getCurrencyCode());
                        }
                    });
                    Log.i("NativeAds_Admob", "loadAd Native success");
                    callback.onAdLoaded();
                }
            }
        });

        //自定义广告样式
        VideoOptions videoOptions = new VideoOptions.Builder()
                .setStartMuted(true)
                .build();
        // AdChoices sits at the top left and video begins muted.
        NativeAdOptions adOptions = new NativeAdOptions.Builder()
                .setAdChoicesPlacement(NativeAdOptions.ADCHOICES_TOP_LEFT)
                .setVideoOptions(videoOptions)
                .build();
        builder.withNativeAdOptions(adOptions);

        AdLoader adLoader = builder.withAdListener(new AdListener(){
            @Override
            public void onAdFailedToLoad(@NonNull LoadAdError adError) {
                // Failures are ignored while an unshown ad is held, so an ad from an earlier load
                // remains showable and no failure is reported. An ad handed to NativeActivity is
                // spent, so the failure is reported and the ad dropped.
                if(curNativeAd != null && curNativeAd != NativeActivity.curNativeAd) {
                    return;
                }
                Log.i("NativeAds_Admob", "Native onAdFailedToLoad " + adError.getMessage());
                // Clearing the ad first means a later show reports "ad is null".
                curNativeAd = null;
                // The SDK error is copied into a new AdError with the same code, message and
                // domain.
                callback.onAdFailedToLoad(new AdError(adError.getCode(), adError.getMessage(), adError.getDomain()));
            }

            public void onAdOpened() {
                // Code to be executed when the ad is displayed.
                Log.i("NativeAds_Admob", "Native onAdOpened");
                // callback.onAdOpened may be called from here as well as from the relay set in
                // ShowNativeAd.
                callback.onAdOpened();


            }
        }).build();

        AdRequest.Builder request = new AdRequest.Builder();

        // Custom targeting is applied only if both key and value are non-null.
        if(targetKey != null && targetValue != null) {
            request.addCustomTargeting(targetKey, targetValue);
        }
        // The load runs asynchronously, with its outcome delivered later through the listeners
        // above.
        adLoader.loadAd(request.build());
    }
}
