/*
 * Wraps AdMob native ads so they can be loaded and then shown full-screen as app-open ads. loadAd
 * builds an AdLoader from the activity and unit id, keeps the loaded ad in curNativeAd, wires paid
 * events and calls callback.onAdLoaded. show must come after a successful load: it places the ad,
 * a relay callback and flags into NativeActivity's static fields on a new thread, then starts
 * NativeActivity. The getters read the held ad's response info. destroy releases the ad, after
 * which the getters return their defaults and show reports a failure.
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

public class AppOpen_Native_Admob
{
    /**
     * Used as the AdLoader context and as the context that starts NativeActivity; it is set only
     * in the constructor.
     */
    private Activity activity;
    /**
     * Set when a load succeeds and cleared by destroy or by a reported load failure. It is
     * compared with NativeActivity.curNativeAd to tell whether it has already been handed off.
     */
    private NativeAd curNativeAd;
    /**
     * Overwritten on each loadAd and passed to NativeActivity.adsId on show, so it holds the
     * latest requested id even when the held ad came from an earlier load.
     */
    private String adUnitId;


    /**
     * Receives load, show, open, close, reward and paid events. Only onNativeAdLoaded and the
     * relay in ShowNativeAd check it for null.
     */
    private InterstitialListener_Admob callback;

    public AppOpen_Native_Admob(Activity activity, InterstitialListener_Admob callback) {
        this.activity = activity;
        this.callback = callback;
    }


    /**
     * All NativeActivity statics are written before the intent is sent, in the same background
     * thread, so the started activity is given this instance's ad and relay.
     */
    private void    ShowNativeAd(Context context)
    {
        Log.i("AppOpen_Native_Admob", "ShowNativeAd111");
        new Thread(new Runnable() {
            @Override
            public void run()
            {
                Log.i("AppOpen_Native_Admob", "ShowNativeAd222");
                NativeActivity.curNativeAd = curNativeAd;
                // A new relay is built on every show, so close, open and reward events reach this
                // instance's callback, each guarded by a null check.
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
                // The app-open flag is the only difference from the interstitial wrapper, which
                // sets it to false. Neither wrapper sets the RV flag, and both set self-destroy.
                NativeActivity.isAppOpen = true;
                NativeActivity.isRV = false;
                NativeActivity.isSelfDestroy = true;


                Log.i("AppOpen_Native_Admob", "ShowNativeAd333");
                Intent myIntent = new Intent(context, NativeActivity.class);
                context.startActivity(myIntent);
                Log.i("AppOpen_Native_Admob", "ShowNativeAd444");
            }
        }).start();
    }



    /**
     * A second call does nothing because the field is nulled. Afterwards show reports "ad is
     * null".
     */
    public void destroy() {
        if (curNativeAd != null) {
            curNativeAd.destroy();
            curNativeAd = null;
        }
    }

    /**
     * Returns "" when there is no ad, no response info or no loaded adapter info. The next three
     * getters follow the same three checks.
     */
    public String getAdSourceId()
    {
        if (curNativeAd != null && curNativeAd.getResponseInfo() != null)
        {
            Log.i("AppOpen_Native_Admob", "getAdSourceId");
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
            Log.i("AppOpen_Native_Admob", "getAdSourceInstanceId");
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
            Log.i("AppOpen_Native_Admob", "getAdSourceInstanceName");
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
            Log.i("AppOpen_Native_Admob", "getAdSourceName");
            AdapterResponseInfo ad = curNativeAd.getResponseInfo().getLoadedAdapterResponseInfo();
            if(ad!=null)
                return ad.getAdSourceName();
        }
        return "";
    }

    /**
     * Returns the response id, not the stored adUnitId, and returns null rather than "" when no ad
     * is held.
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
     * Returns null when there is no ad or no response info.
     */
    public String getMediationAdapterClassName()
    {
        Log.i("AppOpen_Native_Admob", "getMediationAdapterClassName1111");
        if (curNativeAd != null && curNativeAd.getResponseInfo() != null)
        {
            Log.i("AppOpen_Native_Admob", "getMediationAdapterClassName2222");
            return curNativeAd.getResponseInfo().getMediationAdapterClassName();
        }
        return null;
    }


    /**
     * Reads the response extras Bundle, so a key that is missing there yields null, while having
     * no ad yields "".
     */
    public String getMediationValueByKey(String key) {
        if (curNativeAd != null && curNativeAd.getResponseInfo() != null) {

            Log.i("AppOpen_Native_Admob", "getMediationValueByKey::" +key);
            return curNativeAd.getResponseInfo().getResponseExtras().getString(key);
        }
        return "";
    }



    /**
     * Loads without custom targeting.
     */
    public void loadAd(String id){
        loadAd(id, null, null);
    }


    /**
     * The activity is checked before the ad, and either gap is reported through onAdFailedToShow
     * with code 0. Showing does not clear curNativeAd; the load-failure listener tells a shown ad
     * apart by comparing it with NativeActivity.curNativeAd.
     */
    public void show() {
        if (activity != null && curNativeAd != null)
        {
            Log.d("AppOpen_Native_Admob", "ad unit id " + ( curNativeAd != null) );
            ShowNativeAd(activity);
        }
        else
        {
            if(activity == null) {
                Log.e("AppOpen_Native_Admob", "activity is Null!!");
                callback.onAdFailedToShow(new  AdError(0,"activity is null",""));
            }
            else
            {
                Log.e("AppOpen_Native_Admob", "curNativeAd is Null!!");
                callback.onAdFailedToShow(new  AdError(0,"ad is null",""));
            }
        }
    }


    /**
     * Builds one AdLoader per call, with native options, a loaded listener and a failure listener,
     * then sends a request with optional targeting.
     */
    public void loadAd(String adUnitId, String targetKey, String targetValue){
        Log.i("AppOpen_Native_Admob", "Native start load::" + adUnitId);

        this.adUnitId = adUnitId;
        AdLoader.Builder builder = new AdLoader.Builder(activity, adUnitId).forNativeAd(new NativeAd.OnNativeAdLoadedListener() {
            @Override
            public void onNativeAdLoaded(@NonNull NativeAd nativeAd) {

                // With no callback the fresh ad is destroyed at once and curNativeAd is left as it
                // was.
                if(callback == null){
                    Log.i("AppOpen_Native_Admob", "callback is null.");
                    nativeAd.destroy();
                    return;
                }

                // A null ad is reported as a load failure with code 1.
                if (nativeAd == null)
                {
                    Log.i("AppOpen_Native_Admob", "loadAd Native fail！== nativeAd is null.");
                    callback.onAdFailedToLoad(new AdError(1,"nativeAd is Null",""));
                }
                else
                {
                    // The new ad replaces the reference to any earlier one before the paid
                    // listener is attached.
                    curNativeAd = nativeAd;
                    curNativeAd.setOnPaidEventListener(new OnPaidEventListener() {
                        public void onPaidEvent(AdValue adValue) {
                            // Forwards the precision type, value in micros and currency code of
                            // each paid event.
                            callback.onPaidEvent(adValue.getPrecisionType(), adValue.getValueMicros(), adValue.getCurrencyCode());
                        }
                    });
                    Log.i("AppOpen_Native_Admob", "loadAd Native success");
                    callback.onAdLoaded();
                }
            }
        });

        //自定义广告样式
        VideoOptions videoOptions = new VideoOptions.Builder()
                .setStartMuted(true)
                .build();
        // Places AdChoices at the top left and starts video muted.
        NativeAdOptions adOptions = new NativeAdOptions.Builder()
                .setAdChoicesPlacement(NativeAdOptions.ADCHOICES_TOP_LEFT)
                .setVideoOptions(videoOptions)
                .build();
        builder.withNativeAdOptions(adOptions);

        AdLoader adLoader = builder.withAdListener(new AdListener(){
            @Override
            public void onAdFailedToLoad(@NonNull LoadAdError adError) {
                // A failure is ignored while an unshown ad is held, so an ad from an earlier load
                // stays showable and no failure is reported for it. An ad handed to NativeActivity
                // is spent, so the failure is reported and the ad dropped.
                if(curNativeAd != null && curNativeAd != NativeActivity.curNativeAd) {
                    return;
                }
                Log.i("AppOpen_Native_Admob", "Native onAdFailedToLoad " + adError.getMessage());
                // The ad is dropped before reporting, so a later show reports "ad is null".
                curNativeAd = null;
                // The SDK error is rewrapped with the same code, message and domain.
                callback.onAdFailedToLoad(new AdError(adError.getCode(), adError.getMessage(), adError.getDomain()));
            }

            public void onAdOpened() {
                // Code to be executed when the ad is displayed.
                Log.i("AppOpen_Native_Admob", "Native onAdOpened");
                // onAdOpened can reach callback both from here and from the relay set in
                // ShowNativeAd.
                callback.onAdOpened();


            }
        }).build();

        AdRequest.Builder request = new AdRequest.Builder();

        // Targeting is added only when both key and value are non-null.
        if(targetKey != null && targetValue != null) {
            request.addCustomTargeting(targetKey, targetValue);
        }
        // Loading is asynchronous, so results arrive later through the two listeners above.
        adLoader.loadAd(request.build());
    }
}
