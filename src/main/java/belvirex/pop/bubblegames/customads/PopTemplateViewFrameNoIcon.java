/*
 * Inflates a reduced native-ad template into this frame and fills it from a NativeAd. The template
 * shows only a headline, a call-to-action and media. Construction with attributes inflates
 * pop_native_view_frame_no_icon, and onFinishInflate finds the child views, scales the back button
 * by the shared btnSize percentage and may shrink the NativeAdView. setNativeAd registers and
 * fills the headline, call-to-action and either media or image view, then passes the ad to the
 * NativeAdView. destroyNativeAd needs setNativeAd to have run first.
 */
package belvirex.pop.bubblegames.customads;

import android.content.Context;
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

import java.util.List;

/**
 * Custom layout without an icon that displays the assets of a {@link NativeAd}.
 */

public class PopTemplateViewFrameNoIcon extends FrameLayout {

    public Button backBtn;

    public ImageView callToActionView;
    public TextView installBtnText;


    /**
     * Static percentage shared by all instances of this class, read when a view finishes
     * inflating; only views inflated after a change use the new value.
     */
    public static int btnSize = 100;

    public static boolean isCanClick = true;

    /**
     * Found in onFinishInflate; null before that, or for a view built with the one-argument
     * constructor.
     */
    private NativeAdView nativeAdView;

    private NativeAd nativeAd;

    private TextView primaryView;

    private MediaView mediaView;

    private ImageView mediaImageView;

    private ConstraintLayout background;

    public TextView delayText;

    private ImageView adChoiceImage;

    private NativeTemplateStyle styles;

    private int templateType;

    /**
     * This constructor does not inflate the template, so the child-view fields stay null.
     */
    public PopTemplateViewFrameNoIcon(Context context) {
        super(context);
    }

    public PopTemplateViewFrameNoIcon(Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);
        initView(context, attrs);
    }

    public PopTemplateViewFrameNoIcon(Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        initView(context, attrs);
    }

    public PopTemplateViewFrameNoIcon(Context context, AttributeSet attrs, int defStyleAttr, int defStyleRes) {
        super(context, attrs, defStyleAttr, defStyleRes);
        initView(context, attrs);
    }

    /**
     * Shrinks the ad view when the height/width ratio, relative to 16:9, is below 1.
     */
    private void SetScale() {
        DisplayMetrics metrics = getResources().getDisplayMetrics();

        float widthP = metrics.widthPixels;
        float heightP = metrics.heightPixels;

        // Uses the height/width ratio, the reverse of the icon template. A 1080-wide, 1920-tall
        // display gives 1.0 and is left alone; a 1920-wide, 1080-tall display gives 0.5625 / 1.778
        // ≈ 0.316.
        float scaleValue = (heightP/widthP)/(1920/1080f);

        // The view is only ever shrunk here, around its default centre pivot, and its layout size
        // does not change.
        if(scaleValue < 1) {

            nativeAdView.setScaleX(scaleValue);
            nativeAdView.setScaleY(scaleValue);
        }
    }

    public void initView(Context context, AttributeSet attributeSet) {
        LayoutInflater inflater = (LayoutInflater) context.getSystemService(Context.LAYOUT_INFLATER_SERVICE);

        inflater.inflate(R.layout.pop_native_view_frame_no_icon, this);
    }

    public void SetBackBtnSize() {
        ViewGroup.LayoutParams params = backBtn.getLayoutParams();
        int heightTemp = params.height;
        int widthTemp = params.width;

        // Integer percentage scaling of the current size: 120 at btnSize 80 gives 96, and a second
        // call would give 76, so it runs once, from onFinishInflate.
        heightTemp = heightTemp * btnSize / 100;
        widthTemp =  widthTemp * btnSize / 100;

        Log.i("SetBackBtnSize","btnSize::" + btnSize + "|||" + widthTemp + "||" + heightTemp + "Old::" + params.width + "||" + params.height);
        params.width = widthTemp;
        params.height = heightTemp;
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
        // Called after XML inflation, once initView has added the template's children, so the
        // lookups can find them.
        super.onFinishInflate();


        nativeAdView = findViewById(R.id.pop_native_view_frame);
        primaryView = findViewById(R.id.primary);
        callToActionView = findViewById(R.id.installbtn);
        installBtnText = findViewById(R.id.btntext);
        mediaView = findViewById(R.id.media_view);
        mediaImageView = findViewById(R.id.mediaimageView);

        backBtn = findViewById(R.id.backbtn2);
        delayText = findViewById(R.id.delayTime2);
        adChoiceImage = findViewById(R.id.adchoice);

        // Both calls need the views just found: backBtn here, nativeAdView in SetScale.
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
        String cta = nativeAd.getCallToAction();
        List<NativeAd.Image> images = nativeAd.getImages();
        MediaContent mediaContent = nativeAd.getMediaContent();


        Log.i("BSVP NativeCE", " advertiser:" + advertiser + " headline:" + headline + " cta:" + cta + " images:" + images.size());

        nativeAdView.setCallToActionView(callToActionView);
        nativeAdView.setHeadlineView(primaryView);

        primaryView.setText(headline);
        installBtnText.setText(cta);


        // With media content the MediaView is shown, and the image view is INVISIBLE rather than
        // GONE, so its layout area stays reserved.
        if (mediaContent != null) {
            nativeAdView.setMediaView(mediaView);
            mediaView.setVisibility(View.VISIBLE);
            mediaImageView.setVisibility(View.INVISIBLE);
            mediaView.setMediaContent(nativeAd.getMediaContent());
        }
        else {
            // Without media content the ad's first image goes into the plain ImageView, registered
            // as the image asset.
            nativeAdView.setImageView(mediaImageView);
            mediaView.setVisibility(View.INVISIBLE);
            mediaImageView.setVisibility(View.VISIBLE);

            // An empty list sets no drawable. An exception is logged and swallowed, so the ad
            // still reaches the NativeAdView below.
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
