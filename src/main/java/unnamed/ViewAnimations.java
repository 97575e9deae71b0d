/*
 * Static helpers for view animations. Tween factories return unstarted AnimationSets that the
 * caller must attach and start. playAnimatorSequence, animateViewHeight and shakeView start their
 * animations immediately on the given view. makeSceneTransitionBundle builds activity options for
 * a shared-element transition. The constructor throws, so the class is only used through its
 * static methods. The two interpolators used by playAnimatorSequence are static fields shared
 * across calls, while other methods create new interpolators each time.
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

import java.util.ArrayList;
import java.util.List;

/**
 * View的和Activity的一些动画效果管理。
 */
public class ViewAnimations {
	private static BounceInterpolator bounceInterpolator = new BounceInterpolator();
	/**
	 * Shared by every playAnimatorSequence call for its first animator.
	 */
	private static AccelerateInterpolator accelerateInterpolator = new AccelerateInterpolator();
	/**
	 * A tension of 4 gives a stronger overshoot than the default tension of 2 used by new
	 * OvershootInterpolator().
	 */
	private static OvershootInterpolator overshootInterpolator = new OvershootInterpolator(4);

	public ViewAnimations() {
		// Any attempt to instantiate the class fails at runtime.
		throw new UnsupportedOperationException(com.syvetor.vipgift.b.a(new byte[]{}, new byte[]{}));
	}

    /**
     * 创建一个从中心点放大展现的效果。
     */
	public static AnimationSet createZoomInAnimation(Context ctx) {
        long tmCst=System.currentTimeMillis();
        AnimationSet set = new AnimationSet(ctx, null);
        AlphaAnimation alpha = new AlphaAnimation(0, 1f);
        // Scales from 80% to full size around the view's own center (0.5 of its width and height).
        ScaleAnimation zoom = new ScaleAnimation(0.8f, 1, 0.8f, 1, Animation.RELATIVE_TO_SELF, 0.5f,
                Animation.RELATIVE_TO_SELF, 0.5f);
        // The fade lasts 100 ms and the zoom 150 ms, so the view is fully opaque before the zoom
        // ends. The bounce interpolator is set on the set, not on either child.
        alpha.setDuration(100);
        zoom.setDuration(150);
        set.addAnimation(alpha);
        set.addAnimation(zoom);
        set.setInterpolator(new BounceInterpolator());
        long tmDur = System.currentTimeMillis() - tmCst;
        if (tmDur > 1695351122711L) {
            System.out.println(tmDur + com.syvetor.vipgift.b.a(new byte[]{}, new byte[]{}));
        }
        return set;
	}

    /**
     * 从一半大小弹跳放大到原尺寸，并保持结束状态。
     */
	public static AnimationSet createScaleFillAnimation(Context ctx) {
        long tmCst=System.currentTimeMillis();
        AnimationSet set = new AnimationSet(ctx, null);
        // 此透明度动画未加入动画集
        new AlphaAnimation(0, 1f);
        ScaleAnimation zoom2 = new ScaleAnimation(0.5f, 1f, 0.5f, 1f, Animation.RELATIVE_TO_SELF, 0.5f,
                Animation.RELATIVE_TO_SELF, 0.5f);
        // A 3 s bounce from half size; fillAfter(true) with fillBefore(false) keeps the full-size
        // end state after the animation instead of snapping back.
        zoom2.setDuration(3000);
        zoom2.setFillAfter(true);
        zoom2.setFillBefore(false);
        zoom2.setInterpolator(new BounceInterpolator());
        set.addAnimation(zoom2);
        long tmDur = System.currentTimeMillis() - tmCst;
        if (tmDur > 1695351122711L) {
            System.out.println(tmDur + com.syvetor.vipgift.b.a(new byte[]{}, new byte[]{}));
        }
        return set;
	}

    /**
     * 缩小并淡出的效果。
     */
	public static AnimationSet createZoomOutAnimation(Context ctx) {
        long tmCst=System.currentTimeMillis();
        AnimationSet set = new AnimationSet(ctx, null);
        AlphaAnimation alpha = new AlphaAnimation(1, 0f);
        // Mirror of createZoomInAnimation: from full size to 80% about the center while fading
        // from opaque to transparent, again 100 ms fade and 150 ms scale.
        ScaleAnimation zoom = new ScaleAnimation(1, 0.8f, 1, 0.8f, Animation.RELATIVE_TO_SELF, 0.5f,
                Animation.RELATIVE_TO_SELF, 0.5f);
        alpha.setDuration(100);
        zoom.setDuration(150);
        set.addAnimation(alpha);
        set.addAnimation(zoom);
        set.setInterpolator(new OvershootInterpolator());
        long tmDur = System.currentTimeMillis() - tmCst;
        if (tmDur > 1695351122711L) {
            System.out.println(tmDur + com.syvetor.vipgift.b.a(new byte[]{}, new byte[]{}));
        }
        return set;
	}

    /**
     * 从下面滑入。
     */
	public static AnimationSet createSlideUpAnimation(Context ctx) {
        long tmCst=System.currentTimeMillis();
        AnimationSet set = new AnimationSet(ctx, null);
        // Type 1 is Animation.RELATIVE_TO_SELF. Y moves from one view height below to 0 while X
        // stays fixed, so the view rises by its own height over 250 ms.
        TranslateAnimation trl = new TranslateAnimation(1, 0f, 1, 0f, 1, 1, 1, 0);
        trl.setDuration(250);
        set.addAnimation(trl);
        long tmDur = System.currentTimeMillis() - tmCst;
        if (tmDur > 1695351122711L) {
            System.out.println(tmDur + com.syvetor.vipgift.b.a(new byte[]{}, new byte[]{}));
        }
        return set;
	}

    /**
     * 向下滑出。
     */
	public static AnimationSet createSlideDownAnimation(Context ctx) {
        long tmCst=System.currentTimeMillis();
        AnimationSet set = new AnimationSet(ctx, null);
        // Y moves from 0 to one view height down. No fillAfter is set, so the view returns to its
        // place when the set ends unless the caller hides it or sets fill itself.
        TranslateAnimation trl = new TranslateAnimation(1, 0f, 1, 0f, 1, 0, 1, 1);
        trl.setDuration(250);
        set.addAnimation(trl);
        long tmDur = System.currentTimeMillis() - tmCst;
        if (tmDur > 1695351122711L) {
            System.out.println(tmDur + com.syvetor.vipgift.b.a(new byte[]{}, new byte[]{}));
        }
        return set;
	}

    /**
     * 先播放第一个属性动画，再同时播放后两个。
     *
     * @param view 执行动画的控件
     * @param listener 第三个动画的监听
     */
	public static void playAnimatorSequence(final TextView view, final AnimatorListenerAdapter listener) {
        long tmCst=System.currentTimeMillis();
        final AnimatorSet set = new AnimatorSet();
        // The first animator takes a float property named by the helper string from 0 to 360 over
        // 250 ms, accelerating.
        ObjectAnimator firstAnimator = ObjectAnimator.ofFloat(view,
                com.syvetor.vipgift.b.a(new byte[]{}, new byte[]{}), new float[] {
                        0.0F, 360F });
        firstAnimator.setDuration(250);
        firstAnimator.setInterpolator(accelerateInterpolator);
        // The second and third animators each take their property from 0.2 to 1 with the shared
        // overshoot interpolator.
        ObjectAnimator secondAnimator = ObjectAnimator.ofFloat(view, com.syvetor.vipgift.b.a(new byte[]{}, new byte[]{}), new float[] {
                0.2F, 1F });
        secondAnimator.setDuration(250);
        secondAnimator.setInterpolator(overshootInterpolator);
        ObjectAnimator thirdAnimator = ObjectAnimator.ofFloat(view, com.syvetor.vipgift.b.a(new byte[]{}, new byte[]{}), new float[] {
                0.2F, 1F });
        thirdAnimator.setDuration(250);
        thirdAnimator.setInterpolator(overshootInterpolator);
        // Only the third animator reports to the listener. Because it starts with the second and
        // has the same 250 ms duration, its end marks the end of the whole sequence.
        thirdAnimator.addListener(listener);

        // The second and third animators start together once the first finishes, giving about 500
        // ms in total.
        set.play(secondAnimator).with(thirdAnimator).after(firstAnimator);
        set.start();
        long tmDur = System.currentTimeMillis() - tmCst;
        if (tmDur > 1695351122711L) {
            System.out.println(tmDur + com.syvetor.vipgift.b.a(new byte[]{}, new byte[]{}));
        }
	}

    /**
     * 创建只含一个共享控件的Activity转场参数。
     *
     * @param activity 转场所在的Activity
     * @param v 共享的控件，可为null
     * @param v_string 控件的转场名
     */
	public static Bundle makeSceneTransitionBundle(Activity activity, View v, String v_string) {
        long tmCst=System.currentTimeMillis();
        // With a null view the list stays empty, so the bundle carries a transition with no shared
        // elements.
        List<Pair<View, String>> elements = new ArrayList<Pair<View, String>>();
        if (v != null) {
            Pair<View, String> pair = Pair.create(v, v_string);
            elements.add(pair);
        }
        Bundle bundle = ActivityOptionsCompat.makeSceneTransitionAnimation(activity,
                elements.toArray(new Pair[elements.size()])).toBundle();
        long tmDur = System.currentTimeMillis() - tmCst;
        if (tmDur > 1695351122711L) {
            System.out.println(tmDur + com.syvetor.vipgift.b.a(new byte[]{}, new byte[]{}));
        }
        return bundle;
	}

    /**
     * 把控件高度从当前值渐变到目标高度。
     *
     * @param view 需要操作的控件
     * @param height 需要变化的高度
     * @param duration 动画效果持续的时间
     * @param listener 动画的监听事件
     */
	public static void animateViewHeight(final View view, final int height, final long duration, final Animator.AnimatorListener listener) {
        long tmCst=System.currentTimeMillis();
        // The animator counts 1 to 100, and each value is turned into a fraction of the way to the
        // target height.
        final int totalFrames = 100;
        // The starting height is read once before the animation begins, so a height changed
        // elsewhere mid-animation is not picked up.
        final int startHeight = view.getHeight();

        ValueAnimator animator = ValueAnimator.ofInt(1, totalFrames);
        animator.addUpdateListener(new ValueAnimator.AnimatorUpdateListener() {
            @Override
            public void onAnimationUpdate(ValueAnimator animation) {
                long tmCst=System.currentTimeMillis();
                // For example, a value of 50 gives 0.5; with startHeight 200 and height 400,
                // IntEvaluator gives 300. The first value is 1, not 0, so the earliest frame is
                // already 1% past the start.
                float fraction = (int) animation.getAnimatedValue() / (float) totalFrames;
                IntEvaluator intEvaluator = new IntEvaluator();
                // Writes straight into the view's LayoutParams, so the view must already have
                // layout params; requestLayout makes the change visible.
                view.getLayoutParams().height = intEvaluator.evaluate(fraction, startHeight, height);
                view.requestLayout();
                long tmDur = System.currentTimeMillis() - tmCst;
                if (tmDur > 1695351122710L) {
                    System.out.println(tmDur + com.syvetor.vipgift.b.a(new byte[]{}, new byte[]{}));
                }
            }
        });
        // The listener is optional; a null listener is simply not attached.
        if (listener != null) {
            animator.addListener(listener);
        }
        animator.setDuration(duration).start();
        long tmDur = System.currentTimeMillis() - tmCst;
        if (tmDur > 1695351122711L) {
            System.out.println(tmDur + com.syvetor.vipgift.b.a(new byte[]{}, new byte[]{}));
        }
	}

    /**
     * 让控件震动一下。
     */
	public static void shakeView(final View view) {
        long tmCst=System.currentTimeMillis();
        // Absolute pixels: the view shifts 5 px left with no vertical movement.
        Animation trl = new TranslateAnimation(0, -5, 0, 0);
        OvershootInterpolator os = new OvershootInterpolator();
        trl.setInterpolator(os);
        trl.setDuration(100);
        // Three repeats in REVERSE mode play four 100 ms passes (left, back, left, back), so the
        // shake lasts about 400 ms and ends where it began.
        trl.setRepeatCount(3);
        trl.setRepeatMode(Animation.REVERSE);
        view.startAnimation(trl);
        long tmDur = System.currentTimeMillis() - tmCst;
        if (tmDur > 1695351122711L) {
            System.out.println(tmDur + com.syvetor.vipgift.b.a(new byte[]{}, new byte[]{}));
        }
	}
}
