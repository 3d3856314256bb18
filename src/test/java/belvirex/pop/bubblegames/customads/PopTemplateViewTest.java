/*
 * Checks how the native templates bind a NativeAd and size themselves. PopTemplateViewFrame is
 * inflated from native_activity as NativeActivity does it, while PopTemplateViewFrameNoIcon and
 * PopTemplateViewMax are built in code with onFinishInflate called by hand. The tests cover which
 * view gets the store or the advertiser, hiding the rating, media content against the first image,
 * the back button size from btnSize, and the scale each template takes from the screen ratio.
 */
package belvirex.pop.bubblegames.customads;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertSame;

import android.app.Activity;
import android.graphics.drawable.ColorDrawable;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.google.android.gms.ads.MediaContent;
import com.google.android.gms.ads.nativead.NativeAd;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class PopTemplateViewTest {

    private Activity activity;

    @Before
    public void setUp() {
        activity = Robolectric.buildActivity(Activity.class).setup().get();
    }

    /** The frame template as NativeActivity inflates it. */
    private PopTemplateViewFrame frame() {
        // The cast holds only while the root of native_activity is a PopTemplateViewFrame.
        return (PopTemplateViewFrame) LayoutInflater.from(activity).inflate(R.layout.native_activity, null);
    }

    /**
     * A minimal ad: headline, call to action and one image, with no icon, store, advertiser,
     * rating or media content.
     */
    private static NativeAd ad() {
        NativeAd ad = new NativeAd();
        ad.headline = "Bubble Blast";
        ad.callToAction = "Play";
        ad.images.add(new NativeAd.Image(new ColorDrawable(0xFF00ACC1)));
        return ad;
    }

    @Test
    public void secondaryViewIsTheStoreOnlyWithoutAdvertiser() {
        PopTemplateViewFrame storeOnly = frame();
        NativeAd ad = ad();
        ad.store = "Play Store";
        storeOnly.setNativeAd(ad);
        assertSame(storeOnly.findViewById(R.id.secondary2), storeOnly.getNativeAdView().getStoreView());
        assertNull(storeOnly.getNativeAdView().getAdvertiserView());
        assertEquals("Play Store", ((TextView) storeOnly.findViewById(R.id.secondary2)).getText().toString());

        PopTemplateViewFrame withAdvertiser = frame();
        // The same ad keeps its store, so this case shows that the advertiser wins when both are
        // set.
        ad.advertiser = "Belvirex";
        withAdvertiser.setNativeAd(ad);
        assertSame(withAdvertiser.findViewById(R.id.secondary2), withAdvertiser.getNativeAdView().getAdvertiserView());
        assertNull(withAdvertiser.getNativeAdView().getStoreView());
        assertEquals("Belvirex", ((TextView) withAdvertiser.findViewById(R.id.secondary2)).getText().toString());

        // Built in code rather than inflated, so onFinishInflate must be called before setNativeAd
        // can find its child views.
        PopTemplateViewMax max = new PopTemplateViewMax(activity, null);
        max.onFinishInflate();
        max.setNativeAd(ad);
        assertEquals("Belvirex", ((TextView) max.findViewById(R.id.secondary2)).getText().toString());
    }

    @Test
    public void noRatingHidesTheRatingViewsAndTheIcon() {
        PopTemplateViewFrame view = frame();
        NativeAd ad = ad();
        ad.icon = new NativeAd.Image(new ColorDrawable(0xFF8E24AA));
        // A rating of 0.0 counts as no rating: the rating views and the icon are all GONE, even
        // though an icon is set.
        ad.starRating = 0.0;
        view.setNativeAd(ad);

        for (int id : new int[] {R.id.startNum, R.id.imageView6, R.id.imageView7, R.id.textView5, R.id.icon}) {
            assertEquals(View.GONE, view.findViewById(id).getVisibility());
        }
    }

    @Test
    public void mediaContentGoesToTheMediaViewElseTheFirstImageShows() {
        PopTemplateViewFrame frame = frame();
        NativeAd withMedia = ad();
        // With media content, media_view is registered as the MediaView and shown, while the image
        // view is INVISIBLE rather than GONE.
        withMedia.mediaContent = new MediaContent(new ColorDrawable(0xFF43A047));
        frame.setNativeAd(withMedia);
        assertSame(frame.findViewById(R.id.media_view), frame.getNativeAdView().getMediaView());
        assertEquals(View.VISIBLE, frame.findViewById(R.id.media_view).getVisibility());
        assertEquals(View.INVISIBLE, frame.findViewById(R.id.mediaimageView).getVisibility());

        PopTemplateViewFrameNoIcon noIcon = new PopTemplateViewFrameNoIcon(activity, null);
        noIcon.onFinishInflate();
        NativeAd withImage = ad();
        // Without media content, the first image's drawable goes into mediaimageView, which is
        // registered as the image view, and media_view is made INVISIBLE.
        noIcon.setNativeAd(withImage);
        ImageView image = noIcon.findViewById(R.id.mediaimageView);
        assertEquals("Bubble Blast", ((TextView) noIcon.findViewById(R.id.primary)).getText().toString());
        assertEquals("Play", ((TextView) noIcon.findViewById(R.id.btntext)).getText().toString());
        assertSame(image, noIcon.getNativeAdView().getImageView());
        assertEquals(View.VISIBLE, image.getVisibility());
        assertEquals(View.INVISIBLE, noIcon.findViewById(R.id.media_view).getVisibility());
        assertSame(withImage.images.get(0).getDrawable(), image.getDrawable());
    }

    @Test
    public void btnSizeScalesTheBackButton() {
        // btnSize is static and read when a frame is built, so it is set before frame() and
        // restored to 100 in finally for later tests.
        PopTemplateViewFrame.btnSize = 50;
        try {
            PopTemplateViewFrame view = frame();
            // With btnSize 50, the back button is expected to be 40 px wide and 20 px high.
            assertEquals(40, view.backBtn.getLayoutParams().width);
            assertEquals(20, view.backBtn.getLayoutParams().height);
        } finally {
            PopTemplateViewFrame.btnSize = 100;
        }
    }

    @Test
    public void frameTemplatesShrinkByTheirOwnRatioAndMaxDoesNot() {
        // Robolectric's screen is 320x470 pixels; 16:9 is 1920/1080.
        float sixteenNinths = 1920 / 1080f;

        // The frame scales by the screen ratio over 16:9: (320 / 470) / (1920 / 1080) = 0.681 /
        // 1.778, about 0.383 on both axes.
        View frameAd = frame().getNativeAdView();
        assertEquals((320f / 470f) / sixteenNinths, frameAd.getScaleX(), 0.001f);
        assertEquals((320f / 470f) / sixteenNinths, frameAd.getScaleY(), 0.001f);

        PopTemplateViewFrameNoIcon noIcon = new PopTemplateViewFrameNoIcon(activity, null);
        noIcon.onFinishInflate();
        // NoIcon uses the inverse ratio: (470 / 320) / 1.778 = 1.469 / 1.778, about 0.826.
        assertEquals((470f / 320f) / sixteenNinths, noIcon.getNativeAdView().getScaleY(), 0.001f);

        PopTemplateViewMax max = new PopTemplateViewMax(activity, null);
        max.onFinishInflate();
        // Max uses pop_native_view_normal as its NativeAdView and leaves it at scale 1.
        assertSame(max.findViewById(R.id.pop_native_view_normal), max.getNativeAdView());
        assertEquals(1f, max.getNativeAdView().getScaleX(), 0f);
        assertEquals(1f, max.getNativeAdView().getScaleY(), 0f);
    }
}
