package com.telmeno.core.adcore.ad.view.banner_render;

/**
 * Base of the banner renders a style defines itself.
 */
public abstract class BaseBannerRender implements BannerRender {
}
