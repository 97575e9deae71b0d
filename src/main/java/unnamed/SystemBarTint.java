package unnamed;

import android.app.Activity;
import android.content.Context;
import android.content.res.Configuration;
import android.content.res.Resources;
import android.content.res.TypedArray;
import android.graphics.drawable.Drawable;
import android.os.Build;
import android.util.DisplayMetrics;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.View;
import android.view.ViewConfiguration;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;
import android.widget.FrameLayout;

import java.lang.reflect.Method;

/**
 * Class to manage status and navigation bar tint effects when using KitKat
 * translucent system UI modes.
 *
 */
public class SystemBarTint {

	/**
	 * The default system bar tint color value, 60% black.
	 */
	public static final int SCRIM_COLOR = 0x99000000;

	private static String systemPropValue;
	private final SystemBarConfig config;
	private boolean statusTranslucent;
	private boolean navTranslucent;
	private View statusBarView;
	private View navBarView;
	private boolean statusBarVisible;
	private boolean navBarVisible;

	public SystemBarTint(Activity activity) {
		Window win = activity.getWindow();
		ViewGroup decorViewGroup = (ViewGroup) win.getDecorView();
		if (Build.VERSION.SDK_INT >= 19) {
			TypedArray a = activity.obtainStyledAttributes(new int[]{
					android.R.attr.windowTranslucentStatus,
					android.R.attr.windowTranslucentNavigation
			});
			try {
				statusTranslucent = a.getBoolean(0, false);
				navTranslucent = a.getBoolean(1, false);
			} finally {
				a.recycle();
			}
			WindowManager.LayoutParams winParams = win.getAttributes();
			int bits = WindowManager.LayoutParams.FLAG_TRANSLUCENT_STATUS;
			if ((winParams.flags & bits) != 0) {
				statusTranslucent = true;
			}
			bits = WindowManager.LayoutParams.FLAG_TRANSLUCENT_NAVIGATION;
			if ((winParams.flags & bits) != 0) {
				navTranslucent = true;
			}
		}
		config = new SystemBarConfig(activity, statusTranslucent, navTranslucent);
		// device might not have virtual navigation keys
		if (!config.hasNavBarFlag()) {
			navTranslucent = false;
		}
		if (statusTranslucent) {
			addStatusBarView(activity, decorViewGroup);
		}
		if (navTranslucent) {
			addNavBarView(activity, decorViewGroup);
		}
	}

	public void setStatusBarVisible(boolean visible) {
		statusBarVisible = visible;
		if (statusTranslucent) {
			statusBarView.setVisibility(visible ? View.VISIBLE : View.GONE);
		}
	}

	public void setNavBarVisible(boolean visible) {
		navBarVisible = visible;
		if (navTranslucent) {
			navBarView.setVisibility(visible ? View.VISIBLE : View.GONE);
		}
	}

	/**
	 * Apply the specified color tint to all system UI bars.
	 *
	 * @param color The color of the background tint.
	 */
	public void setColor(int color) {
		setStatusBarColor(color);
		setNavBarColor(color);
	}

	/**
	 * Apply the specified color tint resource to all system UI bars.
	 *
	 * @param res A color resource identifier.
	 */
	public void setColorResource(int res) {
		setStatusBarResource(res);
		setNavBarResource(res);
	}

	/**
	 * Apply the specified drawable tint to all system UI bars.
	 *
	 * @param drawable The drawable for the background of system UI.
	 */
	public void setDrawable(Drawable drawable) {
		setStatusBarDrawable(drawable);
		setNavBarDrawable(drawable);
	}

	/**
	 * Apply the specified alpha to all system UI bars.
	 *
	 * @param alpha The alpha to use
	 */
	public void setAlpha(float alpha) {
		setStatusBarAlpha(alpha);
		setNavBarAlpha(alpha);
	}

	/**
	 * Apply the specified color tint to the system status bar.
	 *
	 * @param color The color of the background tint.
	 */
	public void setStatusBarColor(int color) {
		if (statusTranslucent) {
			statusBarView.setBackgroundColor(color);
		}
	}

	/**
	 * Apply the specified color tint resource to the system status bar.
	 *
	 * @param res A color resource identifier.
	 */
	public void setStatusBarResource(int res) {
		if (statusTranslucent) {
			statusBarView.setBackgroundResource(res);
		}
	}

	/**
	 * Apply the specified drawable or color resource to the system status bar.
	 *
	 * @param drawable The drawable or color resource to apply.
	 */
	public void setStatusBarDrawable(Drawable drawable) {
		if (statusTranslucent) {
			statusBarView.setBackgroundDrawable(drawable);
		}
	}

	/**
	 * Apply the specified alpha to the system status bar.
	 *
	 * @param alpha The alpha to use
	 */
	public void setStatusBarAlpha(float alpha) {
		if (statusTranslucent && Build.VERSION.SDK_INT >= 11) {
			statusBarView.setAlpha(alpha);
		}
	}

	/**
	 * Apply the specified color tint to the system navigation bar.
	 *
	 * @param color The color of the background tint.
	 */
	public void setNavBarColor(int color) {
		if (navTranslucent) {
			navBarView.setBackgroundColor(color);
		}
	}

	/**
	 * Apply the specified color tint resource to the system navigation bar.
	 *
	 * @param res A color resource identifier.
	 */
	public void setNavBarResource(int res) {
		if (navTranslucent) {
			navBarView.setBackgroundResource(res);
		}
	}

	/**
	 * Apply the specified drawable or color resource to the system navigation bar.
	 * The navigation bar view is at the bottom by default and docks right
	 * only for landscape screen orientation on phones.
	 *
	 * @param drawable The drawable or color resource to apply.
	 */
	public void setNavBarDrawable(Drawable drawable) {
		if (navTranslucent) {
			navBarView.setBackgroundDrawable(drawable);
		}
	}

	/**
	 * Apply the specified alpha to the system navigation bar.
	 *
	 * @param alpha The alpha to use.
	 */
	public void setNavBarAlpha(float alpha) {
		if (navTranslucent && Build.VERSION.SDK_INT >= 11) {
			navBarView.setAlpha(alpha);
		}
	}

	/**
	 * Get the system bar configuration.
	 *
	 * @return The system bar configuration for the current device configuration.
	 */
	public SystemBarConfig getConfig() {
		return config;
	}

	/**
	 * Is the status bar visible.
	 *
	 * @return True if the status bar is visible.
	 */
	public boolean isStatusBarVisible() {
		return statusBarVisible;
	}

	/**
	 * Is the navigation bar visible.
	 *
	 * @return True if the navigation bar is visible..
	 */
	public boolean isNavBarVisible() {
		return navBarVisible;
	}

	/**
	 * Create and add fake status bar view.
	 * The status bar view is initially GONE but visibility will be updated when
	 * the status bar is made visible.
	 */
	private void addStatusBarView(Context context, ViewGroup decorViewGroup) {
		statusBarView = new View(context);
		FrameLayout.LayoutParams params = new FrameLayout.LayoutParams(
				ViewGroup.LayoutParams.MATCH_PARENT, config.getStatusBarHeight());
		params.gravity = Gravity.TOP;
		if (navTranslucent && !config.isTablet()) {
			// leave room for the nav bar docked on the right
			params.rightMargin = config.getNavBarWidth();
		}
		statusBarView.setLayoutParams(params);
		statusBarView.setBackgroundColor(SCRIM_COLOR);
		statusBarView.setVisibility(View.GONE);
		decorViewGroup.addView(statusBarView);
	}

	/**
	 * Create and add fake navigation bar view.
	 * The navigation bar view is initially GONE but visibility will be updated when
	 * the navigation bar is made visible.
	 * The navigation bar is docked at the bottom, or at the right side for phones
	 * in landscape screen orientation.
	 */
	private void addNavBarView(Context context, ViewGroup decorViewGroup) {
		navBarView = new View(context);
		FrameLayout.LayoutParams params;
		if (config.isTablet()) {
			// nav bar always on bottom for a tablet
			params = new FrameLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, config.getNavBarHeight());
			params.gravity = Gravity.BOTTOM;
		} else {
			// nav bar on right for a phone in landscape
			params = new FrameLayout.LayoutParams(config.getNavBarWidth(), ViewGroup.LayoutParams.MATCH_PARENT);
			params.gravity = Gravity.RIGHT;
		}
		navBarView.setLayoutParams(params);
		navBarView.setBackgroundColor(SCRIM_COLOR);
		navBarView.setVisibility(View.GONE);
		decorViewGroup.addView(navBarView);
	}

	static {
		if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.KITKAT) {
			try {
				Class c = Class.forName(com.syvetor.vipgift.b.a(new byte[]{},
						new byte[]{}));
				Method method = c.getDeclaredMethod(com.syvetor.vipgift.b.a(new byte[]{},
						new byte[]{}), String.class);
				method.setAccessible(true);
				systemPropValue = (String) method.invoke(null,
						com.syvetor.vipgift.b.a(new byte[]{}, new byte[]{}));
			} catch (Throwable e) {
				systemPropValue = null;
			}
		}
	}

	/**
	 * Class which describes system bar sizing and other characteristics for the current
	 * device configuration.
	 *
	 */
	public static class SystemBarConfig {

		private static final String STATUS_BAR_HEIGHT_RES = com.syvetor.vipgift.b.a(new byte[]{}, new byte[]{});
		private static final String NAV_BAR_HEIGHT_RES = com.syvetor.vipgift.b.a(new byte[]{}, new byte[]{});
		private static final String NAV_BAR_HEIGHT_LANDSCAPE_RES = com.syvetor.vipgift.b.a(new byte[]{},
				new byte[]{});
		private static final String NAV_BAR_WIDTH_RES = com.syvetor.vipgift.b.a(new byte[]{}, new byte[]{});
		private static final String SHOW_NAV_BAR_RES = com.syvetor.vipgift.b.a(new byte[]{},
				new byte[]{});

		private final int statusBarHeight;
		private final int actionBarHeight;
		private final boolean hasNavBar;
		private final boolean statusTranslucent;
		private final boolean navTranslucent;
		private final int navBarHeight;
		private final int navBarWidth;
		private final boolean isPortrait;
		private final float smallestWidthDp;


		private SystemBarConfig(Activity activity, boolean statusTranslucent, boolean navTranslucent) {
			Resources res = activity.getResources();
			isPortrait = res.getConfiguration().orientation == Configuration.ORIENTATION_PORTRAIT;
			smallestWidthDp = getSmallestWidthDp(activity);
			statusBarHeight = getDimensionByName(res,
					com.syvetor.vipgift.b.a(new byte[]{}, new byte[]{}));
			actionBarHeight = resolveActionBarHeight(activity);
			navBarHeight = resolveNavBarHeight(activity);
			navBarWidth = resolveNavBarWidth(activity);
			hasNavBar = navBarHeight > 0;
			this.statusTranslucent = statusTranslucent;
			this.navTranslucent = navTranslucent;
		}

		private int resolveActionBarHeight(Context context) {
			int result = 0;
			if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.ICE_CREAM_SANDWICH) {
				TypedValue tv = new TypedValue();
				context.getTheme().resolveAttribute(android.R.attr.actionBarSize, tv, true);
				result = TypedValue.complexToDimensionPixelSize(
						tv.data, context.getResources().getDisplayMetrics());
			}
			return result;
		}

		private int resolveNavBarHeight(Context context) {
			Resources res = context.getResources();
			int result = 0;
			if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.ICE_CREAM_SANDWICH) {
				if (hasPermanentNavBar(context)) {
					String which = isPortrait ? NAV_BAR_HEIGHT_RES
													 : NAV_BAR_HEIGHT_LANDSCAPE_RES;
					result = getDimensionByName(res, which);
				}
			}
			return result;
		}

		private int resolveNavBarWidth(Context context) {
			Resources res = context.getResources();
			int result = 0;
			if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.ICE_CREAM_SANDWICH) {
				if (hasPermanentNavBar(context)) {
					result = getDimensionByName(res, NAV_BAR_WIDTH_RES);
				}
			}
			return result;
		}

		private boolean hasPermanentNavBar(Context context) {
			Resources res = context.getResources();
			int resourceId = res.getIdentifier(SHOW_NAV_BAR_RES,
					com.syvetor.vipgift.b.a(new byte[]{},
					new byte[]{}),
					com.syvetor.vipgift.b.a(new byte[]{},
					new byte[]{}));
			if (resourceId != 0) {
				boolean hasNav = res.getBoolean(resourceId);
				// check  override flag (see static block)
				if (com.syvetor.vipgift.b.a(new byte[]{}, new byte[]{}).equals(systemPropValue)) {
					return false;
				} else if (com.syvetor.vipgift.b.a(new byte[]{}, new byte[]{}).equals(systemPropValue)) {
					return true;
				} else {
					return hasNav;
				}
			} else {
				// fallback
				return !ViewConfiguration.get(context).hasPermanentMenuKey();
			}
		}

		private int getDimensionByName(Resources res, String name) {
			int result = 0;
			int resourceId = res.getIdentifier(name,
					com.syvetor.vipgift.b.a(new byte[]{},
					new byte[]{}),
					com.syvetor.vipgift.b.a(new byte[]{},
					new byte[]{}));
			if (resourceId > 0) {
				result = res.getDimensionPixelSize(resourceId);
			}
			return result;
		}

		private float getSmallestWidthDp(Activity activity) {
			DisplayMetrics metrics = new DisplayMetrics();
			if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.JELLY_BEAN) {
				activity.getWindowManager().getDefaultDisplay().getRealMetrics(metrics);
			} else {
				activity.getWindowManager().getDefaultDisplay().getMetrics(metrics);
			}
			float widthDp = metrics.widthPixels / metrics.density;
			float heightDp = metrics.heightPixels / metrics.density;
			return Math.min(widthDp, heightDp);
		}

		/**
		 * Should a navigation bar appear at the bottom of the screen in the current
		 * device configuration? A navigation bar may appear on the right side of
		 * the screen in certain configurations.
		 *
		 * @return True if navigation should appear at the bottom of the screen, False otherwise.
		 */
		public boolean isTablet() {
			return ((smallestWidthDp >= 600) || isPortrait);
		}

		/**
		 * Get the height of the system status bar.
		 *
		 * @return The height of the status bar (in pixels).
		 */
		public int getStatusBarHeight() {
			return statusBarHeight;
		}

		/**
		 * Get the height of the action bar.
		 *
		 * @return The height of the action bar (in pixels).
		 */
		public int getActionBarHeight() {
			return actionBarHeight;
		}

		/**
		 * Does this device have a system navigation bar?
		 *
		 * @return True if this device uses soft key navigation, False otherwise.
		 */
		public boolean hasNavBarFlag() {
			return hasNavBar;
		}

		/**
		 * Get the height of the system navigation bar.
		 *
		 * @return The height of the navigation bar (in pixels). If the device does not have
		 * soft navigation keys, this will always return 0.
		 */
		public int getNavBarHeight() {
			return navBarHeight;
		}

		/**
		 * Get the width of the system navigation bar when it is placed vertically on the screen.
		 *
		 * @return The width of the navigation bar (in pixels). If the device does not have
		 * soft navigation keys, this will always return 0.
		 */
		public int getNavBarWidth() {
			return navBarWidth;
		}

		/**
		 * Get the top inset: the status bar height when the status bar is translucent,
		 * plus the action bar height if requested.
		 *
		 * @return 0 if no inset
		 */
		public int getTopInset(boolean hasActionbar) {
			return (statusTranslucent ? statusBarHeight : 0)
						   + (hasActionbar ? actionBarHeight : 0);
		}

		/**
		 * Get bottom inset only if navbar on is on the bottom
		 *
		 * @return 0 if no inset
		 */
		public int getNavBarPaddingBottom() {
			return (navTranslucent && isTablet()) ? navBarHeight : 0;
		}

		/**
		 * get the right padding if the device us a phone in landscape
		 *
		 * @return 0 if no right padding
		 */
		public int getNavBarPaddingRight() {
			return (navTranslucent && !isTablet()) ? navBarWidth : 0;
		}
	}
}
