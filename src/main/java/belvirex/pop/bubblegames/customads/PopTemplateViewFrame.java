/*
 * Inflates a native-ad template into this frame and fills it from a Google Mobile Ads NativeAd.
 * The attribute-taking constructors inflate pop_native_view_frame. onFinishInflate then looks up
 * the child views, resizes the back button by the shared btnSize percentage, and shrinks the
 * NativeAdView on displays whose width/height ratio is below 16:9. setNativeAd stores the ad and
 * registers the headline, call-to-action, store or advertiser, and media or image views with the
 * NativeAdView. It fills those views, shows or hides the rating and icon, and hands the ad to the
 * NativeAdView last. destroyNativeAd releases the stored ad and needs setNativeAd to have run
 * first.
 */
package belvirex.pop.bubblegames.customads;

import android.content.Context;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.util.DisplayMetrics;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;

import com.google.android.gms.ads.MediaContent;
import com.google.android.gms.ads.nativead.MediaView;
import com.google.android.gms.ads.nativead.NativeAd;
import com.google.android.gms.ads.nativead.NativeAdView;

import java.text.DecimalFormat;
import java.text.Format;
import java.util.List;

/**
 * Custom layout that displays the assets of a {@link NativeAd}.
 */

public class PopTemplateViewFrame extends FrameLayout {

    public Button backBtn;

    /**
     * Registered with the NativeAdView as the call-to-action asset, so the SDK handles taps on it;
     * installBtnText carries its label.
     */
    public ImageView callToActionView;
    public TextView installBtnText;


    /**
     * Percentage applied to the back button's width and height. It is static, so every instance
     * shares it, and it is read only when a view finishes inflating, so a change affects only
     * views inflated afterwards.
     */
    public static int btnSize = 100;

    public static boolean isCanClick = true;

    /**
     * The SDK container that the asset views are registered with; found in onFinishInflate and
     * null before that.
     */
    private NativeAdView nativeAdView;

    /**
     * Set by setNativeAd and released by destroyNativeAd; null until the first setNativeAd call.
     */
    private NativeAd nativeAd;

    private TextView primaryView;

    private TextView ratingText5;

    private ImageView ratingImage6;

    private ImageView ratingImage7;

    private TextView secondaryView;

    private ImageView iconView;

    private MediaView mediaView;

    private ImageView mediaImageView;

    private TextView ratingStar;

    private ConstraintLayout background;

    public TextView delayText;

    private ImageView adChoiceImage;

    private NativeTemplateStyle styles;

    private int templateType;

    /**
     * Unlike the other constructors this one does not inflate the template, and onFinishInflate is
     * not called for a view built in code, so the child-view fields stay null.
     */
    public PopTemplateViewFrame(Context context) {
        super(context);
    }

    public PopTemplateViewFrame(Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);
        initView(context, attrs);
    }

    public PopTemplateViewFrame(Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        initView(context, attrs);
    }

    public PopTemplateViewFrame(Context context, AttributeSet attrs, int defStyleAttr, int defStyleRes) {
        super(context, attrs, defStyleAttr, defStyleRes);
        initView(context, attrs);
    }

    /**
     * Shrinks the ad view when the width/height ratio, relative to 16:9, is below 1.
     */
    private void SetScale() {
        DisplayMetrics metrics = getResources().getDisplayMetrics();

        float widthP = metrics.widthPixels;
        float heightP = metrics.heightPixels;

        // Divides the display's width/height ratio by that of 16:9. A 1920x1080 landscape display
        // gives 1.0 and is left unscaled; a 1080x1920 portrait display gives 0.5625 / 1.778 ≈
        // 0.316.
        float scaleValue = (widthP/heightP)/(1920/1080f);

        // The view is only ever shrunk here. Scaling pivots on the view's centre by default and
        // leaves its layout size unchanged.
        if(scaleValue < 1) {

            nativeAdView.setScaleX(scaleValue);
            nativeAdView.setScaleY(scaleValue);
        }

    }

    public void initView(Context context, AttributeSet attributeSet) {
        LayoutInflater inflater = (LayoutInflater) context.getSystemService(Context.LAYOUT_INFLATER_SERVICE);

        // Passing this frame as root attaches the inflated template as its child.
        inflater.inflate(R.layout.pop_native_view_frame, this);
    }

    public void SetBackBtnSize() {
        // The sizes in the layout params are scaled by btnSize percent with integer division:
        // 120x120 at btnSize 80 becomes 96x96.
        ViewGroup.LayoutParams params = backBtn.getLayoutParams();
        int heightTemp = params.height;
        int widthTemp = params.width;

        // Each call scales the current size again, so a second call at 80 would turn 96 into 76;
        // onFinishInflate calls it once.
        heightTemp = heightTemp * btnSize / 100;
        widthTemp =  widthTemp * btnSize / 100;

        Log.i("SetBackBtnSize","btnSize::" + btnSize + "|||" + widthTemp + "||" + heightTemp + "Old::" + params.width + "||" + params.height);
        params.width = widthTemp;
        params.height = heightTemp;
        // Setting the params back is what makes the button lay out again at the new size.
        backBtn.setLayoutParams(params);
    }

    /**
     * To prevent memory leaks, make sure to destroy your ad when you're done with it.
     */
    public void destroyNativeAd() {
        // Needs setNativeAd to have run, since nativeAd is null until then.
        nativeAd.destroy();
    }


    public void CallOnClick() {
        Log.i("BSVP NativeCE", "CallOnClick");
    }

    @Override
    public void onFinishInflate() {
        // Runs after XML inflation, once the constructor's initView has added the template's
        // children, so the lookups below find them.
        super.onFinishInflate();


        nativeAdView = findViewById(R.id.pop_native_view_frame);
        primaryView = findViewById(R.id.primary);
        secondaryView = findViewById(R.id.secondary2);
        callToActionView = findViewById(R.id.installbtn);
        installBtnText = findViewById(R.id.btntext);
        iconView = findViewById(R.id.icon);
        mediaView = findViewById(R.id.media_view);
        mediaImageView = findViewById(R.id.mediaimageView);
        ratingStar = findViewById(R.id.startNum);
        ratingImage6 = findViewById(R.id.imageView6);
        ratingImage7 = findViewById(R.id.imageView7);
        ratingText5 = findViewById(R.id.textView5);

        backBtn = findViewById(R.id.backbtn2);
        delayText = findViewById(R.id.delayTime2);
        adChoiceImage = findViewById(R.id.adchoice);

        // Both calls depend on the lookups above: this one on backBtn, SetScale on nativeAdView.
        SetBackBtnSize();

        SetScale();
    }

    /**
     * Refreshes the view after the style options have changed.
     */
    private void applyStyles() {
        invalidate();
        requestLayout();
    }

    public NativeAdView getNativeAdView() {
        return nativeAdView;
    }

    public void setStyles(NativeTemplateStyle styles) {
        this.styles = styles;
        applyStyles();
    }

    public boolean adHasOnlyStore(NativeAd nativeAd) {
        // True only when store is non-empty and advertiser is null or empty; with both present it
        // returns false, so setNativeAd shows the advertiser.
        String store = nativeAd.getStore();
        String advertiser = nativeAd.getAdvertiser();
        return (!TextUtils.isEmpty(store) && TextUtils.isEmpty(advertiser));
    }

    /**
     * Populates a {@link NativeAdView} object with data from a given
     * {@link NativeAd}.
     *
     * @param nativeAd the object containing the ad's assets
     */
    public void setNativeAd(NativeAd nativeAd) {
        this.nativeAd = nativeAd;

        String store = nativeAd.getStore();
        String advertiser = nativeAd.getAdvertiser();
        String headline = nativeAd.getHeadline();
        String body = nativeAd.getBody();
        String cta = nativeAd.getCallToAction();
        Double starRating = nativeAd.getStarRating();
        NativeAd.Image icon = nativeAd.getIcon();
        List<NativeAd.Image> images = nativeAd.getImages();
        MediaContent mediaContent = nativeAd.getMediaContent();


        Log.i("BSVP NativeCE", "store:" + store + " advertiser:" + advertiser + " headline:" + headline + " body:" + body + " cta:" + cta + " starRating:" + starRating + " images:" + images.size());

        nativeAdView.setCallToActionView(callToActionView);
        nativeAdView.setHeadlineView(primaryView);

        // A rating counts only when present and above zero; a null or 0.0 rating hides the rating
        // views and, below, the icon.
        boolean isStarRating = (starRating != null && starRating > 0);

        // The secondary view is registered as the store view, else as the advertiser view, and
        // shows that name. With neither present it is registered as neither.
        if (adHasOnlyStore(nativeAd)) {
            nativeAdView.setStoreView(secondaryView);
            secondaryView.setText(store);
        } else if (!TextUtils.isEmpty(advertiser)) {
            nativeAdView.setAdvertiserView(secondaryView);
            secondaryView.setText(advertiser);
        }

        primaryView.setText(headline);
        installBtnText.setText(cta);


        if (!isStarRating) {
            ratingStar.setVisibility(View.GONE);
            ratingImage6.setVisibility(View.GONE);
            ratingImage7.setVisibility(View.GONE);
            ratingText5.setVisibility(View.GONE);

        } else {
            ratingStar.setVisibility(View.VISIBLE);
            ratingImage6.setVisibility(View.VISIBLE);
            ratingImage7.setVisibility(View.VISIBLE);
            ratingText5.setVisibility(View.VISIBLE);
            // One decimal place: 4.0 shows as 4.0 and 4.66 as 4.7.
            Format formatter = new DecimalFormat("0.0");
            ratingStar.setText(formatter.format(starRating));
        }

        // The icon is shown only together with a star rating.
        if (isStarRating && icon != null) {
            iconView.setVisibility(View.VISIBLE);
            iconView.setImageDrawable(icon.getDrawable());
        }
        else {
            iconView.setVisibility(View.GONE);
        }

        // With media content the MediaView is registered and shown; the image view is made
        // INVISIBLE rather than GONE, so its area in the layout stays reserved.
        if (mediaContent != null) {
            nativeAdView.setMediaView(mediaView);
            mediaView.setVisibility(View.VISIBLE);
            mediaImageView.setVisibility(View.INVISIBLE);
            mediaView.setMediaContent(nativeAd.getMediaContent());
        }
        else {
            // Without media content the plain ImageView is registered as the image asset and shows
            // the ad's first image.
            nativeAdView.setImageView(mediaImageView);
            mediaView.setVisibility(View.INVISIBLE);
            mediaImageView.setVisibility(View.VISIBLE);

            // An empty list sets no drawable. An exception while reading the image is logged and
            // swallowed, so the ad is still handed to the NativeAdView below.
            try {
                if (!images.isEmpty()) {
                    mediaImageView.setImageDrawable(images.get(0).getDrawable());
                }
            }catch(Exception e) {
                Log.e("BSVP NativeCE Error1", e.getMessage());
            }

        }
        Log.i("BSVP NativeCE", "nativeAdView.setNativeAd");
        // This method tells the Google Mobile Ads SDK that you have finished populating your
        // native ad view with this native ad.
        nativeAdView.setNativeAd(nativeAd);
    }


}
