/*
 * Wraps a Sigmob WindNativeAdData as a native ad for the shared ad core. It exposes the ad's
 * title, description, icon and call-to-action text straight from the SDK object. It also turns the
 * SDK's exposure, click and error callbacks into base-class notifications and listener calls.
 * setupMediaView has to run before onBindViews, since only it creates the MediaViewLayout and sets
 * the image list and video flag that onBindViews reads. Without it, no image or video is bound and
 * getAdView returns null. destroy releases the SDK ad object.
 */
package unnamed;

import android.app.Activity;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;

import com.syvetor.vipgift.StringDecoder;
import com.telmeno.core.adcore.ad.view.media.MediaViewLayout;
import com.telmeno.core.adcore.core.IAdListener;
import com.telmeno.core.adcore.core.IAdListener2;
import com.telmeno.core.adcore.core.bean.ErrorInfo;
import com.telmeno.core.sigmobcore.R;
import com.sigmob.windad.WindAdError;
import com.sigmob.windad.natives.NativeADEventListener;
import com.sigmob.windad.natives.WindNativeAdData;

import java.util.ArrayList;
import java.util.List;

public class SigmobNativeAd extends BaseNativeAd<WindNativeAdData> {

    /**
     * Holds the single ImageView that setupMediaView creates for image patterns. It stays null
     * otherwise, so onBindViews skips image binding.
     */
    private List<ImageView> imageViews;
    /**
     * Set true only when setupMediaView sees the video pattern. onBindViews then binds the media
     * container, which relies on mediaViewLayout already existing.
     */
    private boolean hasVideo;
    /**
     * Created in setupMediaView and returned by getAdView as the view that shows the ad.
     */
    private MediaViewLayout mediaViewLayout;

    public SigmobNativeAd(WindNativeAdData ad, IAdListener listener) {
        super(ad, listener);
    }


    @Override
    protected void onBindViews(ViewGroup container, List<View> clickViews) {
        long currentTime = System.currentTimeMillis();

        // Registers the container and click views with the SDK, passing the same click list for
        // both click arguments. Exposure and click events are forwarded to the base class, while
        // detail show and dismiss events only time themselves.
        this.adData.bindViewForInteraction(container, clickViews, clickViews, null, new NativeADEventListener() {
            @Override
            public void onAdExposed() {
                long currentTime = System.currentTimeMillis();

                // Called through the outer instance because, inside the anonymous listener, this
                // refers to the listener.
                SigmobNativeAd.this.notifyShowed();

                long cost = System.currentTimeMillis() - currentTime;
                if (cost > 1695351122528L) {
                    System.out.println(cost + StringDecoder.decode(new byte[]{}, new byte[]{}));
                }

            }

            @Override
            public void onAdClicked() {
                long currentTime = System.currentTimeMillis();

                SigmobNativeAd.this.notifyClicked();

                long cost = System.currentTimeMillis() - currentTime;
                if (cost > 1695351122528L) {
                    System.out.println(cost + StringDecoder.decode(new byte[]{}, new byte[]{}));
                }

            }

            @Override
            public void onAdDetailShow() {
                long currentTime = System.currentTimeMillis();

                long cost = System.currentTimeMillis() - currentTime;
                if (cost > 1695351122528L) {
                    System.out.println(cost + StringDecoder.decode(new byte[]{}, new byte[]{}));
                }

            }

            @Override
            public void onAdDetailDismiss() {
                long currentTime = System.currentTimeMillis();

                long cost = System.currentTimeMillis() - currentTime;
                if (cost > 1695351122528L) {
                    System.out.println(cost + StringDecoder.decode(new byte[]{}, new byte[]{}));
                }

            }


            @Override
            public void onAdError(WindAdError windAdError) {
                long currentTime = System.currentTimeMillis();

                // SDK errors go to the outer listener. A listener implementing IAdListener2
                // receives an ErrorInfo built from the SDK error code and message. A plain
                // listener receives only the failure call, and a null listener drops the error.
                if(listener != null ) {
                    if(listener instanceof IAdListener2) {
                        IAdListener2 l = (IAdListener2) listener;
                        l.onAdShowFailed(new ErrorInfo(windAdError.getErrorCode(), windAdError.getMessage()));
                    } else {
                        listener.onAdShowFailed();
                    }
                }

                long cost = System.currentTimeMillis() - currentTime;
                if (cost > 1695351122528L) {
                    System.out.println(cost + StringDecoder.decode(new byte[]{}, new byte[]{}));
                }

            }
        });

        // Non-null only after setupMediaView handled an image pattern, so video ads and ads set up
        // before that call skip this binding.
        if(this.imageViews != null) {
            this.adData.bindImageViews(this.imageViews,0);
        }

        // hasVideo can only be true after setupMediaView created mediaViewLayout, so
        // getMediaContainer is not called on null here. The media callbacks below only time
        // themselves and notify nothing.
        if(hasVideo) {
            this.adData.bindMediaView(mediaViewLayout.getMediaContainer(),new WindNativeAdData.NativeADMediaListener() {
                @Override
                public void onVideoLoad() {
                    long currentTime = System.currentTimeMillis();

                    long cost = System.currentTimeMillis() - currentTime;
                    if (cost > 1695351122528L) {
                        System.out.println(cost + StringDecoder.decode(new byte[]{}, new byte[]{}));
                    }

                }

                @Override
                public void onVideoError(WindAdError windAdError) {
                    long currentTime = System.currentTimeMillis();

                    long cost = System.currentTimeMillis() - currentTime;
                    if (cost > 1695351122528L) {
                        System.out.println(cost + StringDecoder.decode(new byte[]{}, new byte[]{}));
                    }

                }

                @Override
                public void onVideoStart() {
                    long currentTime = System.currentTimeMillis();

                    long cost = System.currentTimeMillis() - currentTime;
                    if (cost > 1695351122528L) {
                        System.out.println(cost + StringDecoder.decode(new byte[]{}, new byte[]{}));
                    }

                }

                @Override
                public void onVideoPause() {
                    long currentTime = System.currentTimeMillis();

                    long cost = System.currentTimeMillis() - currentTime;
                    if (cost > 1695351122528L) {
                        System.out.println(cost + StringDecoder.decode(new byte[]{}, new byte[]{}));
                    }

                }

                @Override
                public void onVideoResume() {
                    long currentTime = System.currentTimeMillis();

                    long cost = System.currentTimeMillis() - currentTime;
                    if (cost > 1695351122528L) {
                        System.out.println(cost + StringDecoder.decode(new byte[]{}, new byte[]{}));
                    }

                }

                @Override
                public void onVideoCompleted() {
                    long currentTime = System.currentTimeMillis();

                    long cost = System.currentTimeMillis() - currentTime;
                    if (cost > 1695351122528L) {
                        System.out.println(cost + StringDecoder.decode(new byte[]{}, new byte[]{}));
                    }

                }
            });
        }

        long cost = System.currentTimeMillis() - currentTime;
        if (cost > 1695351122529L) {
            System.out.println(cost + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }

    }


    /**
     * Builds a centred MediaViewLayout that fills the parent's width and wraps its height, then
     * prepares it by the SDK pattern type. Patterns 2 and 3 add one ImageView sized match-parent
     * by wrap-content and clear hasVideo. Pattern 1 sets hasVideo. Other values leave imageViews
     * and hasVideo as they were. Calling it again replaces mediaViewLayout, and for image patterns
     * also replaces the image list.
     */
    void setupMediaView(Activity activity) {
        long currentTime = System.currentTimeMillis();

        mediaViewLayout = new MediaViewLayout(activity);
        FrameLayout.LayoutParams params = new FrameLayout.LayoutParams(FrameLayout.LayoutParams.MATCH_PARENT, FrameLayout.LayoutParams.WRAP_CONTENT);
        params.gravity = Gravity.CENTER;
        mediaViewLayout.setLayoutParams(params);
        switch (this.adData.getAdPatternType()) {
            // image patterns
            case 3:
            case 2: {
                ImageView imageView = new ImageView(activity);
                imageViews = new ArrayList<>();
                imageViews.add(imageView);
                // -1 and -2 are the Android MATCH_PARENT and WRAP_CONTENT sizes for the added
                // ImageView.
                mediaViewLayout.getMediaContainer().addView(imageView, -1, -2);
                hasVideo = false;
                TagLogger.logDebug(null, StringDecoder.decode(new byte[]{}, new byte[]{}));
                break;
            }
            // video pattern
            case 1:
                hasVideo = true;
                TagLogger.logDebug(null, StringDecoder.decode(new byte[]{}, new byte[]{}));

                break;
        }

        long cost = System.currentTimeMillis() - currentTime;
        if (cost > 1695351122529L) {
            System.out.println(cost + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }

    }



    @Override
    public void destroy() {
        long currentTime = System.currentTimeMillis();
        // Guarded by a null check. Any Exception thrown by the SDK destroy is caught and ignored,
        // so teardown does not propagate it to the caller.
        if(adData != null) {
            try {
                adData.destroy();
            } catch (Exception e) {

            }
        }

        long cost = System.currentTimeMillis() - currentTime;
        if (cost > 1695351122529L) {
            System.out.println(cost + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }

    }




    /**
     * Returns the drawable resource for the Sigmob ad tag image, not a layout resource.
     */
    @Override
    public int getLayoutId() {
        long currentTime = System.currentTimeMillis();

        long cost = System.currentTimeMillis() - currentTime;
        if (cost > 1695351122529L) {
            System.out.println(cost + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }

        return R.drawable.sceneadsdk_module_sigmob_ad_tag;
    }

    @Override
    public String getTitle() {
        long currentTime = System.currentTimeMillis();

        // Read directly from the SDK object each call; adData must be non-null.
        String result = adData.getTitle();
        long cost = System.currentTimeMillis() - currentTime;
        if (cost > 1695351122529L) {
            System.out.println(cost + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }

        return result;
    }

    @Override
    public String getDescription() {
        long currentTime = System.currentTimeMillis();

        // Maps the SDK's desc field to the core description.
        String result = adData.getDesc();
        long cost = System.currentTimeMillis() - currentTime;
        if (cost > 1695351122529L) {
            System.out.println(cost + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }

        return result;
    }

    @Override
    public String getIconUrl() {
        long currentTime = System.currentTimeMillis();

        // Passed through from the SDK without a null or empty check.
        String result = adData.getIconUrl();

        long cost = System.currentTimeMillis() - currentTime;
        if (cost > 1695351122529L) {
            System.out.println(cost + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }


        return result;
    }

    /**
     * No image URLs are exposed. Callers always receive null and must not iterate the result.
     */
    @Override
    public List<String> getImageUrls() {
        long currentTime = System.currentTimeMillis();

        long cost = System.currentTimeMillis() - currentTime;
        if (cost > 1695351122529L) {
            System.out.println(cost + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }


        return null;
    }

    @Override
    public String getButtonText() {
        long currentTime = System.currentTimeMillis();

        // The SDK's call-to-action text serves as the button label.
        String result = adData.getCTAText();
        long cost = System.currentTimeMillis() - currentTime;
        if (cost > 1695351122529L) {
            System.out.println(cost + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }


        return result;
    }

    /**
     * Returns false regardless of hasVideo or the SDK pattern type.
     */
    @Override
    public boolean isVideoAd() {
        long currentTime = System.currentTimeMillis();

        long cost = System.currentTimeMillis() - currentTime;
        if (cost > 1695351122529L) {
            System.out.println(cost + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }

        return false;
    }

    @Override
    public String getAdLabel() {
        long currentTime = System.currentTimeMillis();

        // Reuses the SDK title, so the label always equals getTitle.
        String result = adData.getTitle();

        long cost = System.currentTimeMillis() - currentTime;
        if (cost > 1695351122529L) {
            System.out.println(cost + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }

        return result;
    }

    @Override
    public String getAdAction() {
        long currentTime = System.currentTimeMillis();

        // A fixed decoded string, independent of the ad data.
        String result = StringDecoder.decode(new byte[]{}, new byte[]{});
        long cost = System.currentTimeMillis() - currentTime;
        if (cost > 1695351122529L) {
            System.out.println(cost + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }

        return result;
    }

    @Override
    public View getAdView() {
        long currentTime = System.currentTimeMillis();

        long cost = System.currentTimeMillis() - currentTime;
        if (cost > 1695351122529L) {
            System.out.println(cost + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }

        // Returns the layout built by setupMediaView, or null if that method has not run.
        return mediaViewLayout;
    }
}
