/*
 * Builds and runs view animations: fades, scales and slides that a caller attaches to a view, a
 * spin followed by a pulse on a TextView, a height change driven by a value animator, a short
 * horizontal shake, and a bundle for an activity scene transition. The AnimationSet factories only
 * build and return the animation, so the caller still has to start it on a view. The spin, height
 * and shake methods start their animations themselves. The three static interpolators are shared
 * by every call that uses them.
 */
package unnamed;

import android.animation.Animator;
import android.animation.AnimatorListenerAdapter;
import android.animation.AnimatorSet;
import android.animation.IntEvaluator;
import android.animation.ObjectAnimator;
import android.animation.ValueAnimator;
import android.app.Activity;
import android.content.Context;
import android.os.Bundle;
import android.view.View;
import android.view.animation.AccelerateInterpolator;
import android.view.animation.AlphaAnimation;
import android.view.animation.Animation;
import android.view.animation.AnimationSet;
import android.view.animation.BounceInterpolator;
import android.view.animation.OvershootInterpolator;
import android.view.animation.ScaleAnimation;
import android.view.animation.TranslateAnimation;
import android.widget.TextView;

import androidx.core.app.ActivityOptionsCompat;
import androidx.core.util.Pair;

import com.syvetor.vipgift.StringDecoder;

import java.util.ArrayList;
import java.util.List;

public class AnimUtils {

    private static BounceInterpolator bounceInterpolator = new BounceInterpolator();
    private static AccelerateInterpolator accelerateInterpolator = new AccelerateInterpolator();
    /**
     * Tension 4 is twice the default tension of 2, so the pulse in playSpinAndPulse swings further
     * past its end value before it settles.
     */
    private static OvershootInterpolator overshootInterpolator = new OvershootInterpolator(4);

    public AnimUtils() {

        // Creating an instance always throws, so the class is used only through its static
        // methods.
        throw new UnsupportedOperationException(StringDecoder.decode(new byte[]{},
                new byte[]{}));
    }

    /**
     * 弹跳进入
     */
    public static AnimationSet createBounceIn(Context ctx) {

        AnimationSet as = new AnimationSet(ctx, null);

        AlphaAnimation alpha = new AlphaAnimation(0, 1);
        // A pivot of 0.5 relative to the view on both axes grows the view from its own centre,
        // from 80% to full size.
        ScaleAnimation scale = new ScaleAnimation(
                0.8f, 1f, 0.8f, 1f,
                Animation.RELATIVE_TO_SELF, 0.5f,
                Animation.RELATIVE_TO_SELF, 0.5f);

        // The fade lasts 100 ms and the scale 150 ms, so the view is fully opaque for the last 50
        // ms while it is still growing.
        alpha.setDuration(100);
        scale.setDuration(150);

        as.addAnimation(alpha);
        as.addAnimation(scale);
        as.setInterpolator(new BounceInterpolator());

        return as;
    }


    /**
     * 慢弹跳进入
     */
    public static AnimationSet createSlowBounceScale(Context ctx) {

        AnimationSet as = new AnimationSet(ctx, null);
        AlphaAnimation alpha = new AlphaAnimation(
                0, 1);
        ScaleAnimation scale = new ScaleAnimation(
                0.5f, 1f, 0.5f, 1f,
                Animation.RELATIVE_TO_SELF, 0.5f,
                Animation.RELATIVE_TO_SELF, 0.5f);

        // The scale runs for 3000 ms and is the only animation added to the set. Fill-after keeps
        // the view at full size once the animation ends.
        scale.setDuration(3000);
        scale.setFillAfter(true);
        scale.setFillBefore(false);
        scale.setInterpolator(new BounceInterpolator());

        as.addAnimation(scale);
        return as;
    }


    /**
     * 消失效果
     */
    public static AnimationSet createFadeScaleOut(Context ctx) {

        AnimationSet as = new AnimationSet(ctx, null);

        AlphaAnimation alpha = new AlphaAnimation(1, 0);
        // This mirrors createBounceIn: the view fades from 1 to 0 and shrinks to 80% around its
        // centre.
        ScaleAnimation scale = new ScaleAnimation(
                1f, 0.8f, 1f, 0.8f,
                Animation.RELATIVE_TO_SELF, 0.5f,
                Animation.RELATIVE_TO_SELF, 0.5f);

        alpha.setDuration(100);
        scale.setDuration(150);

        as.addAnimation(alpha);
        as.addAnimation(scale);
        as.setInterpolator(new OvershootInterpolator());

        return as;
    }


    /**
     * 从底部滑入
     */
    public static AnimationSet createSlideInFromBottom(Context ctx) {

        AnimationSet as = new AnimationSet(ctx, null);
        // A Y delta of 1 relative to the view is one full view height, so the view starts just
        // below its own position and rises to its normal place in 250 ms.
        TranslateAnimation translate = new TranslateAnimation(
                Animation.RELATIVE_TO_SELF, 0, Animation.RELATIVE_TO_SELF, 0,
                Animation.RELATIVE_TO_SELF, 1, Animation.RELATIVE_TO_SELF, 0);

        translate.setDuration(250);
        as.addAnimation(translate);

        return as;
    }


    /**
     * 向底部滑出
     */
    public static AnimationSet createSlideOutToBottom(Context ctx) {

        AnimationSet as = new AnimationSet(ctx, null);
        // This is the reverse of the slide-in: the view moves from its own position down by one
        // view height.
        TranslateAnimation translate = new TranslateAnimation(
                Animation.RELATIVE_TO_SELF, 0, Animation.RELATIVE_TO_SELF, 0,
                Animation.RELATIVE_TO_SELF, 0, Animation.RELATIVE_TO_SELF, 1);

        translate.setDuration(250);
        as.addAnimation(translate);

        return as;
    }


    /**
     * 先旋转一周, 再同时弹出两个属性动画
     *
     * @param bulbImg        目标控件
     * @param animatorLister 动画监听
     */
    public static void playSpinAndPulse(final TextView bulbImg, final AnimatorListenerAdapter animatorLister) {

        // The two property names come from decoded strings. Each animator targets the same
        // TextView.
        AnimatorSet set = new AnimatorSet();
        ObjectAnimator spinAnimator = ObjectAnimator.ofFloat(
                bulbImg,
                StringDecoder.decode(new byte[]{},
                        new byte[]{}),
                0f, 360f);

        spinAnimator.setDuration(250);
        spinAnimator.setInterpolator(accelerateInterpolator);
        ObjectAnimator pulseAnimator = ObjectAnimator.ofFloat(
                bulbImg,
                StringDecoder.decode(new byte[]{},
                        new byte[]{}),
                0.2f, 1f);

        pulseAnimator.setDuration(250);
        pulseAnimator.setInterpolator(overshootInterpolator);
        // This second pulse animator has the same range and timing as the first. It alone carries
        // the caller's listener, so the listener gets one set of callbacks for the pulse.
        ObjectAnimator listenedPulseAnimator = ObjectAnimator.ofFloat(
                bulbImg,
                StringDecoder.decode(new byte[]{},
                        new byte[]{}),
                0.2f, 1f);

        listenedPulseAnimator.setDuration(250);
        listenedPulseAnimator.setInterpolator(overshootInterpolator);
        listenedPulseAnimator.addListener(animatorLister);

        // Both pulse animators start together once the 250 ms spin has finished, so the whole
        // sequence takes about 500 ms.
        set.play(pulseAnimator).with(listenedPulseAnimator).after(spinAnimator);
        set.start();
    }


    /**
     * 转换场景效果
     */
    public static Bundle makeSceneTransitionBundle(final Activity act, final View v, String name) {

        List<Pair<View, String>> pairList = new ArrayList<>();

        // When v is null the list stays empty and the transition is made with no shared elements.
        if (v != null) {
            pairList.add(Pair.create(v, name));
        }

        // The array is sized exactly to the list, so toArray fills it in place.
        Pair<View, String>[] pairs =
                new Pair[pairList.size()];

        ActivityOptionsCompat opts = ActivityOptionsCompat.
                makeSceneTransitionAnimation(act, pairList.toArray(pairs));

        return opts.toBundle();
    }


    /**
     * 动画改变View控件高度(伸缩效果)
     *
     * @param _view     控件
     * @param _height   目标高度
     * @param animTime  动画时间
     * @param listener  动画监听
     */
    public static void animateHeight(
            final View _view, final int _height, long animTime, Animator.AnimatorListener listener) {

        // The start height is read once, before the animation runs, so the view should already be
        // laid out.
        final int startHeight = _view.getHeight();

        // The animator counts from 1 to 100, and each value is turned into a fraction. For a start
        // of 200 and a target of 400, a value of 50 gives 0.5, and IntEvaluator returns 200 + 0.5
        // × 200 = 300. The first frame uses 0.01, not 0.
        ValueAnimator va = ValueAnimator.ofInt(1, 100);
        va.addUpdateListener(new ValueAnimator.AnimatorUpdateListener() {

            @Override
            public void onAnimationUpdate(ValueAnimator animation) {

                int value = (Integer) animation.getAnimatedValue();
                float fraction = value / 100.0f;
                IntEvaluator intEvaluator = new IntEvaluator();
                int h = intEvaluator.evaluate(fraction, startHeight, _height);
                // The view must already have layout parameters. Changing their height has no
                // visible effect until requestLayout runs a new layout pass.
                _view.getLayoutParams().height = h;
                _view.requestLayout();
            }
        });

        if (listener != null) {
            va.addListener(listener);
        }

        va.setDuration(animTime).start();
    }


    /**
     * 水平抖动
     */
    public static void shakeHorizontally(View view) {

        // The deltas are absolute pixels, so the view moves 5 px left and back whatever its size.
        TranslateAnimation translateAnimation = new TranslateAnimation(0, -5, 0, 0);
        translateAnimation.setInterpolator(new OvershootInterpolator());

        translateAnimation.setDuration(100);
        // Three reversed repeats give four 100 ms passes (left, back, left, back), so the view
        // ends where it started after about 400 ms.
        translateAnimation.setRepeatCount(3);
        translateAnimation.setRepeatMode(Animation.REVERSE);

        view.startAnimation(translateAnimation);
    }
}
