/*
 * Chooses which renderer object draws a native ad or an interaction ad, from an integer style code
 * plus, optionally, what the ad itself carries. Each public getter with four arguments forwards to
 * its five-argument overload with hasStyle set to true. That overload first asks isBannerEmpty
 * whether the ad has neither image URLs nor an ad view; if so it returns the no-banner renderer
 * for its family, and otherwise it switches on the style code. Every call builds a new renderer
 * from the given Context and container, and the class holds no fields, so nothing is cached or
 * shared between calls. Each method also measures its own elapsed milliseconds and prints them
 * only past a fixed threshold, which does not change the result.
 */
package com.telmeno.core.adcore.ad.view.style;

import android.content.Context;
import android.view.ViewGroup;

import com.syvetor.vipgift.StringDecoder;

import unnamed.BaseNativeAd;

/**
 * 所有的原生广告渲染模板，按样式类型返回对应的渲染器。
 * 未匹配到的类型默认渲染样式为 {@link NativeAdStyle1}
 */
public class NativeAdLayFactory {

    /**
     * Convenience entry for native ads with the banner-empty check always on, so an ad without
     * images and without an ad view gets the no-banner renderer whatever style is passed. Example:
     * style 3 with a null image list and a null ad view yields NativeAdStyleNoneBanner, not
     * NativeAdStyle3.
     */
    public static INativeAdRender getNativeAdRender(int style, Context context, ViewGroup container, BaseNativeAd<?> data) {
        // Start time in milliseconds, paired with t2 below to time the whole delegated lookup,
        // including the nested call's own timing.
        long t1 = System.currentTimeMillis();
        // Passing true keeps the content check on; the four-argument form cannot opt out of it.
        INativeAdRender render = getNativeAdRender(style, context, container, data, true);
        long t2 = System.currentTimeMillis();
        // The elapsed time is printed, with a suffix from StringDecoder, only when it exceeds this
        // fixed threshold. The same guard repeats before every return in the class and has no
        // effect on which renderer comes back.
        if ((t2 - t1) > 1695351122172L) {
            System.out.println((t2 - t1) + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return render;
    }

    /**
     * hasStyle decides whether the ad's content may override the style code; pass false to let the
     * style code alone choose the renderer. data may be null: the banner check is then skipped and
     * code 4 falls back to NativeAdStyle3.
     */
    public static INativeAdRender getNativeAdRender(int style, Context context, ViewGroup container, BaseNativeAd<?> data, boolean hasStyle) {
        long t1 = System.currentTimeMillis();
        // Order matters: data is tested for null before isBannerEmpty, which dereferences it
        // without a check. When this branch fires, the style code is ignored entirely.
        if (hasStyle && data != null && isBannerEmpty(data)) {
            // Built even when the style code would have chosen another class, so with hasStyle
            // true a content-less ad can never get, say, NativeAdStyle4.
            NativeAdStyleNoneBanner render = new NativeAdStyleNoneBanner(context, container);
            long t2 = System.currentTimeMillis();
            if ((t2 - t1) > 1695351122172L) {
                System.out.println((t2 - t1) + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
            return render;
        }
        // Codes not listed below, including 2 and 5 to 9, land in default and get NativeAdStyle1.
        // A new style needs its own case here, or it renders as style 1.
        switch (style) {
            // Code 15 asks for the no-banner layout explicitly, so it is reached even when
            // hasStyle is false or the ad does have images.
            case 15:
                NativeAdStyleNoneBanner render = new NativeAdStyleNoneBanner(context, container);
                long t2 = System.currentTimeMillis();
                if ((t2 - t1) > 1695351122172L) {
                    System.out.println((t2 - t1) + StringDecoder.decode(new byte[]{}, new byte[]{}));
                }
                return render;
            // Codes and class numbers are offset: code 1 builds NativeAdStyle2, and only the
            // default builds NativeAdStyle1.
            case 1:
                NativeAdStyle2 style2 = new NativeAdStyle2(context, container);
                long t22 = System.currentTimeMillis();
                if ((t22 - t1) > 1695351122172L) {
                    System.out.println((t22 - t1) + StringDecoder.decode(new byte[]{}, new byte[]{}));
                }
                return style2;
            // Code 3 and the fallback of code 4 share NativeAdStyle3.
            case 3:
                NativeAdStyle3 style3 = new NativeAdStyle3(context, container);
                long t23 = System.currentTimeMillis();
                if ((t23 - t1) > 1695351122172L) {
                    System.out.println((t23 - t1) + StringDecoder.decode(new byte[]{}, new byte[]{}));
                }
                return style3;
            // Code 4 is the only native code whose result depends on the ad's content; it needs
            // more than one image URL.
            case 4:
                // Worked case: two image URLs give size 2 > 1, so NativeAdStyle4 is returned; one
                // URL, an empty list, a null list or a null ad all fail this test and drop to
                // NativeAdStyle3 below. The tests run left to right, so getImageUrls is never
                // called on a null data.
                if (data != null && data.getImageUrls() != null && data.getImageUrls().size() > 1) {
                    NativeAdStyle4 nativeAdStyle = new NativeAdStyle4(context, container);
                    long t2s = System.currentTimeMillis();
                    if ((t2s - t1) > 1695351122172L) {
                        System.out.println((t2s - t1) + StringDecoder.decode(new byte[]{}, new byte[]{}));
                    }
                    return nativeAdStyle;
                }
                // Fallback for code 4 when the ad has at most one image URL or no data at all.
                NativeAdStyle3 nativeAdStyle = new NativeAdStyle3(context, container);
                long t2ts = System.currentTimeMillis();
                if ((t2ts - t1) > 1695351122172L) {
                    System.out.println((t2ts - t1) + StringDecoder.decode(new byte[]{}, new byte[]{}));
                }
                return nativeAdStyle;
            // Code 10 builds NativeAdStyle5 and code 11 below builds NativeAdStyle6; both take
            // only the Context and container.
            case 10:
                NativeAdStyle5 styleGrid = new NativeAdStyle5(context, container);
                long t2ts1 = System.currentTimeMillis();
                if ((t2ts1 - t1) > 1695351122172L) {
                    System.out.println((t2ts1 - t1) + StringDecoder.decode(new byte[]{}, new byte[]{}));
                }
                return styleGrid;
            case 11:
                NativeAdStyle6 styleTT = new NativeAdStyle6(context, container);
                long t2ts2 = System.currentTimeMillis();
                if ((t2ts2 - t1) > 1695351122172L) {
                    System.out.println((t2ts2 - t1) + StringDecoder.decode(new byte[]{}, new byte[]{}));
                }
                return styleTT;
            // Code 55 is the only one that builds NativeAdStyleLock2; it sits between 11 and 13 in
            // the switch, but case order has no effect on matching.
            case 55:
                NativeAdStyleLock2 lock2 = new NativeAdStyleLock2(context, container);
                long t2ts3 = System.currentTimeMillis();
                if ((t2ts3 - t1) > 1695351122173L) {
                    System.out.println((t2ts3 - t1) + StringDecoder.decode(new byte[]{}, new byte[]{}));
                }
                return lock2;
            // Codes 13 and 14 build NativeAdStyle7 and NativeAdStyle8; code 12 has no case and
            // falls to the default.
            case 13:
                NativeAdStyle7 style7 = new NativeAdStyle7(context, container);
                long t2s2 = System.currentTimeMillis();
                if ((t2s2 - t1) > 1695351122172L) {
                    System.out.println((t2s2 - t1) + StringDecoder.decode(new byte[]{}, new byte[]{}));
                }
                return style7;
            case 14:
                NativeAdStyle8 style8 = new NativeAdStyle8(context, container);
                long t2s3 = System.currentTimeMillis();
                if ((t2s3 - t1) > 1695351122172L) {
                    System.out.println((t2s3 - t1) + StringDecoder.decode(new byte[]{}, new byte[]{}));
                }
                return style8;
            // Codes 21 to 24 reuse two classes with a third constructor argument: 21 gives
            // NativeAdStyle10 with 3 and 22 gives NativeAdStyle10 with 2. The integer is passed
            // straight to the constructor, so what it means is decided inside NativeAdStyle10.
            case 21:
                NativeAdStyle10 style10h = new NativeAdStyle10(context, container, 3);
                long t2s4 = System.currentTimeMillis();
                if ((t2s4 - t1) > 1695351122172L) {
                    System.out.println((t2s4 - t1) + StringDecoder.decode(new byte[]{}, new byte[]{}));
                }
                return style10h;
            case 22:
                NativeAdStyle10 style10s = new NativeAdStyle10(context, container, 2);
                long t2s5 = System.currentTimeMillis();
                if ((t2s5 - t1) > 1695351122172L) {
                    System.out.println((t2s5 - t1) + StringDecoder.decode(new byte[]{}, new byte[]{}));
                }
                return style10s;
            // Same pattern for NativeAdStyle11, but code 23 passes 2 and code 24 passes 3, the
            // reverse of 21 and 22.
            case 23:
                NativeAdStyle11 style11s = new NativeAdStyle11(context, container, 2);
                long t2s6 = System.currentTimeMillis();
                if ((t2s6 - t1) > 1695351122172L) {
                    System.out.println((t2s6 - t1) + StringDecoder.decode(new byte[]{}, new byte[]{}));
                }
                return style11s;
            case 24:
                NativeAdStyle11 style11g = new NativeAdStyle11(context, container, 3);
                long t2s7 = System.currentTimeMillis();
                if ((t2s7 - t1) > 1695351122173L) {
                    System.out.println((t2s7 - t1) + StringDecoder.decode(new byte[]{}, new byte[]{}));
                }
                return style11g;
            // From 34 through 49 the codes run consecutively and each maps to one class numbered
            // 22 below the code: 34 builds NativeAdStyle12, 40 builds NativeAdStyle18, 49 builds
            // NativeAdStyle27. Codes 25 to 33 and 50 to 54 have no native case and get
            // NativeAdStyle1.
            case 34:
                NativeAdStyle12 style12 = new NativeAdStyle12(context, container);
                long t2s8 = System.currentTimeMillis();
                if ((t2s8 - t1) > 1695351122173L) {
                    System.out.println((t2s8 - t1) + StringDecoder.decode(new byte[]{}, new byte[]{}));
                }
                return style12;
            case 35:
                NativeAdStyle13 style13 = new NativeAdStyle13(context, container);
                long t2s9 = System.currentTimeMillis();
                if ((t2s9 - t1) > 1695351122173L) {
                    System.out.println((t2s9 - t1) + StringDecoder.decode(new byte[]{}, new byte[]{}));
                }
                return style13;
            case 36:
                NativeAdStyle14 style14 = new NativeAdStyle14(context, container);
                long t2s10 = System.currentTimeMillis();
                if ((t2s10 - t1) > 1695351122173L) {
                    System.out.println((t2s10 - t1) + StringDecoder.decode(new byte[]{}, new byte[]{}));
                }
                return style14;
            case 37:
                NativeAdStyle15 style15 = new NativeAdStyle15(context, container);
                long t2s11 = System.currentTimeMillis();
                if ((t2s11 - t1) > 1695351122173L) {
                    System.out.println((t2s11 - t1) + StringDecoder.decode(new byte[]{}, new byte[]{}));
                }
                return style15;
            case 38:
                NativeAdStyle16 style16 = new NativeAdStyle16(context, container);
                long t2s12 = System.currentTimeMillis();
                if ((t2s12 - t1) > 1695351122173L) {
                    System.out.println((t2s12 - t1) + StringDecoder.decode(new byte[]{}, new byte[]{}));
                }
                return style16;
            case 39:
                NativeAdStyle17 style17 = new NativeAdStyle17(context, container);
                long t2s13 = System.currentTimeMillis();
                if ((t2s13 - t1) > 1695351122173L) {
                    System.out.println((t2s13 - t1) + StringDecoder.decode(new byte[]{}, new byte[]{}));
                }
                return style17;
            case 40:
                NativeAdStyle18 style18 = new NativeAdStyle18(context, container);
                long t2s14 = System.currentTimeMillis();
                if ((t2s14 - t1) > 1695351122173L) {
                    System.out.println((t2s14 - t1) + StringDecoder.decode(new byte[]{}, new byte[]{}));
                }
                return style18;
            case 41:
                NativeAdStyle19 style19 = new NativeAdStyle19(context, container);
                long t2s15 = System.currentTimeMillis();
                if ((t2s15 - t1) > 1695351122173L) {
                    System.out.println((t2s15 - t1) + StringDecoder.decode(new byte[]{}, new byte[]{}));
                }
                return style19;
            case 42:
                NativeAdStyle20 style20 = new NativeAdStyle20(context, container);
                long t2s16 = System.currentTimeMillis();
                if ((t2s16 - t1) > 1695351122173L) {
                    System.out.println((t2s16 - t1) + StringDecoder.decode(new byte[]{}, new byte[]{}));
                }
                return style20;
            case 43:
                NativeAdStyle21 style21 = new NativeAdStyle21(context, container);
                long t2s17 = System.currentTimeMillis();
                if ((t2s17 - t1) > 1695351122173L) {
                    System.out.println((t2s17 - t1) + StringDecoder.decode(new byte[]{}, new byte[]{}));
                }
                return style21;
            case 44:
                NativeAdStyle22 style22 = new NativeAdStyle22(context, container);
                long t2s18 = System.currentTimeMillis();
                if ((t2s18 - t1) > 1695351122173L) {
                    System.out.println((t2s18 - t1) + StringDecoder.decode(new byte[]{}, new byte[]{}));
                }
                return style22;
            case 45:
                NativeAdStyle23 style23 = new NativeAdStyle23(context, container);
                long t2s19 = System.currentTimeMillis();
                if ((t2s19 - t1) > 1695351122173L) {
                    System.out.println((t2s19 - t1) + StringDecoder.decode(new byte[]{}, new byte[]{}));
                }
                return style23;
            case 46:
                NativeAdStyle24 style24 = new NativeAdStyle24(context, container);
                long t2s20 = System.currentTimeMillis();
                if ((t2s20 - t1) > 1695351122173L) {
                    System.out.println((t2s20 - t1) + StringDecoder.decode(new byte[]{}, new byte[]{}));
                }
                return style24;
            case 47:
                NativeAdStyle25 style25 = new NativeAdStyle25(context, container);
                long t2s21 = System.currentTimeMillis();
                if ((t2s21 - t1) > 1695351122173L) {
                    System.out.println((t2s21 - t1) + StringDecoder.decode(new byte[]{}, new byte[]{}));
                }
                return style25;
            case 48:
                NativeAdStyle26 style26 = new NativeAdStyle26(context, container);
                long t2s22 = System.currentTimeMillis();
                if ((t2s22 - t1) > 1695351122173L) {
                    System.out.println((t2s22 - t1) + StringDecoder.decode(new byte[]{}, new byte[]{}));
                }
                return style26;
            case 49:
                NativeAdStyle27 style27 = new NativeAdStyle27(context, container);
                long t2s23 = System.currentTimeMillis();
                if ((t2s23 - t1) > 1695351122173L) {
                    System.out.println((t2s23 - t1) + StringDecoder.decode(new byte[]{}, new byte[]{}));
                }
                return style27;
            // Codes 56 and 57 continue the class numbering after 49, building NativeAdStyle28 and
            // NativeAdStyle29, while 55 belongs to NativeAdStyleLock2.
            case 56:
                NativeAdStyle28 style28 = new NativeAdStyle28(context, container);
                long t2s24 = System.currentTimeMillis();
                if ((t2s24 - t1) > 1695351122173L) {
                    System.out.println((t2s24 - t1) + StringDecoder.decode(new byte[]{}, new byte[]{}));
                }
                return style28;
            case 57:
                NativeAdStyle29 style29 = new NativeAdStyle29(context, container);
                long t2s25 = System.currentTimeMillis();
                if ((t2s25 - t1) > 1695351122173L) {
                    System.out.println((t2s25 - t1) + StringDecoder.decode(new byte[]{}, new byte[]{}));
                }
                return style29;
            // Every unlisted code, 0 and negative values included, builds NativeAdStyle1, so this
            // method never returns null.
            default:
                NativeAdStyle1 styleDef = new NativeAdStyle1(context, container);
                long t2td = System.currentTimeMillis();
                if ((t2td - t1) > 1695351122173L) {
                    System.out.println((t2td - t1) + StringDecoder.decode(new byte[]{}, new byte[]{}));
                }
                return styleDef;
        }
    }

    /**
     * Interaction counterpart of the four-argument native getter: same delegation with hasStyle
     * true, so an ad with no images and no ad view gets InteractionStyleNoBanner.
     */
    public static IInteractionAdRender getInteractionRender(int showStyle, Context mContext, ViewGroup container, BaseNativeAd<?> ad) {
        long t1 = System.currentTimeMillis();
        IInteractionAdRender render = getInteractionRender(showStyle, mContext, container, ad, true);
        long t2 = System.currentTimeMillis();
        if ((t2 - t1) > 1695351122173L) {
            System.out.println((t2 - t1) + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return render;
    }

    /**
     * Mirrors the native overload with its own set of codes, but has no content-dependent case:
     * apart from the banner check, only showStyle decides the class.
     */
    public static IInteractionAdRender getInteractionRender(int showStyle, Context mContext, ViewGroup container, BaseNativeAd<?> ad, boolean hasStyle) {
        long t1 = System.currentTimeMillis();
        // Same null-first ordering as the native path; the check is skipped when hasStyle is false
        // or ad is null.
        if (hasStyle && ad != null && isBannerEmpty(ad)) {
            // Returned before the switch, so a code such as 6 never reaches InteractionStyle2 when
            // the ad has no images and no ad view.
            InteractionStyleNoBanner render = new InteractionStyleNoBanner(mContext, container);
            long t2 = System.currentTimeMillis();
            if ((t2 - t1) > 1695351122173L) {
                System.out.println((t2 - t1) + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
            return render;
        }
        // None of the interaction codes is also a native code, so passing a native code here, such
        // as 1 or 34, falls to the default InteractionStyle1.
        switch (showStyle) {
            // Codes 6 to 9 build InteractionStyle2 to InteractionStyle5, each class numbered four
            // below its code; no case here builds InteractionStyle6.
            case 6:
                InteractionStyle2 style2 = new InteractionStyle2(mContext, container);
                long t22 = System.currentTimeMillis();
                if ((t22 - t1) > 1695351122173L) {
                    System.out.println((t22 - t1) + StringDecoder.decode(new byte[]{}, new byte[]{}));
                }
                return style2;
            case 7:
                InteractionStyle3 style3 = new InteractionStyle3(mContext, container);
                long t23 = System.currentTimeMillis();
                if ((t23 - t1) > 1695351122173L) {
                    System.out.println((t23 - t1) + StringDecoder.decode(new byte[]{}, new byte[]{}));
                }
                return style3;
            case 8:
                InteractionStyle4 style4 = new InteractionStyle4(mContext, container);
                long t24 = System.currentTimeMillis();
                if ((t24 - t1) > 1695351122173L) {
                    System.out.println((t24 - t1) + StringDecoder.decode(new byte[]{}, new byte[]{}));
                }
                return style4;
            case 9:
                InteractionStyle5 style5 = new InteractionStyle5(mContext, container);
                long t25 = System.currentTimeMillis();
                if ((t25 - t1) > 1695351122173L) {
                    System.out.println((t25 - t1) + StringDecoder.decode(new byte[]{}, new byte[]{}));
                }
                return style5;
            // Codes 17 to 20 map to InteractionStyle7 to InteractionStyle10, each ten below its
            // code, so 17 builds InteractionStyle7.
            case 17:
                InteractionStyle7 style7 = new InteractionStyle7(mContext, container);
                long t26 = System.currentTimeMillis();
                if ((t26 - t1) > 1695351122173L) {
                    System.out.println((t26 - t1) + StringDecoder.decode(new byte[]{}, new byte[]{}));
                }
                return style7;
            case 18:
                InteractionStyle8 style8 = new InteractionStyle8(mContext, container);
                long t27 = System.currentTimeMillis();
                if ((t27 - t1) > 1695351122173L) {
                    System.out.println((t27 - t1) + StringDecoder.decode(new byte[]{}, new byte[]{}));
                }
                return style8;
            case 19:
                InteractionStyle9 style9 = new InteractionStyle9(mContext, container);
                long t28 = System.currentTimeMillis();
                if ((t28 - t1) > 1695351122173L) {
                    System.out.println((t28 - t1) + StringDecoder.decode(new byte[]{}, new byte[]{}));
                }
                return style9;
            case 20:
                InteractionStyle10 style10 = new InteractionStyle10(mContext, container);
                long t29 = System.currentTimeMillis();
                if ((t29 - t1) > 1695351122173L) {
                    System.out.println((t29 - t1) + StringDecoder.decode(new byte[]{}, new byte[]{}));
                }
                return style10;
            // Code 16 selects the no-banner layout explicitly, matching native code 15, and works
            // even with hasStyle false or an ad that has images.
            case 16:
                InteractionStyleNoBanner render = new InteractionStyleNoBanner(mContext, container);
                long t2s = System.currentTimeMillis();
                if ((t2s - t1) > 1695351122173L) {
                    System.out.println((t2s - t1) + StringDecoder.decode(new byte[]{}, new byte[]{}));
                }
                return render;
            // Codes 25 and 26 give InteractionStyle11 and InteractionStyle12, 33 gives
            // InteractionStyle13 and 50 gives InteractionStyle14; these codes are not contiguous,
            // so each is matched on its own case.
            case 25:
                InteractionStyle11 style11s = new InteractionStyle11(mContext, container);
                long t2s1 = System.currentTimeMillis();
                if ((t2s1 - t1) > 1695351122173L) {
                    System.out.println((t2s1 - t1) + StringDecoder.decode(new byte[]{}, new byte[]{}));
                }
                return style11s;
            case 26:
                InteractionStyle12 style12s = new InteractionStyle12(mContext, container);
                long t2s2 = System.currentTimeMillis();
                if ((t2s2 - t1) > 1695351122173L) {
                    System.out.println((t2s2 - t1) + StringDecoder.decode(new byte[]{}, new byte[]{}));
                }
                return style12s;
            case 33:
                InteractionStyle13 style13s = new InteractionStyle13(mContext, container);
                long t2s3 = System.currentTimeMillis();
                if ((t2s3 - t1) > 1695351122173L) {
                    System.out.println((t2s3 - t1) + StringDecoder.decode(new byte[]{}, new byte[]{}));
                }
                return style13s;
            case 50:
                InteractionStyle14 style14s = new InteractionStyle14(mContext, container);
                long t2s4 = System.currentTimeMillis();
                if ((t2s4 - t1) > 1695351122173L) {
                    System.out.println((t2s4 - t1) + StringDecoder.decode(new byte[]{}, new byte[]{}));
                }
                return style14s;
            // Any other value, including 0 and negative codes, builds InteractionStyle1; like the
            // native method, this one never returns null.
            default:
                InteractionStyle1 style1s = new InteractionStyle1(mContext, container);
                long t2s5 = System.currentTimeMillis();
                if ((t2s5 - t1) > 1695351122173L) {
                    System.out.println((t2s5 - t1) + StringDecoder.decode(new byte[]{}, new byte[]{}));
                }
                return style1s;
        }
    }

    /**
     * True only when the ad has no image to show and no ad view of its own. Example: a null or
     * empty image list with getAdView() returning null gives true; one image URL gives false even
     * with a null ad view; no images but a non-null ad view gives false. The argument must not be
     * null, which both callers check before calling.
     */
    private static boolean isBannerEmpty(BaseNativeAd<?> ad) {
        long t1 = System.currentTimeMillis();
        // Despite its name, hasImg is true when there are no images, that is for a null list or an
        // empty one. getImageUrls is called twice, so the result assumes both calls see the same
        // list.
        boolean hasImg = ad.getImageUrls() == null || ad.getImageUrls().isEmpty();
        // 仅在没有图片时才检查广告视图
        boolean ret = hasImg && ad.getAdView() == null;
        // Timing here covers only the getter calls; ret is computed before the print guard and
        // returned unchanged.
        long t2 = System.currentTimeMillis();
        if ((t2 - t1) > 1695351122173L) {
            System.out.println((t2 - t1) + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return ret;
    }
}
