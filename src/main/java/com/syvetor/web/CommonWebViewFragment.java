/*
 * Subclasses supply only a layout id. Once the view exists, the fragment searches that layout for
 * a QuanWebView, builds its inner web view, attaches a WebClient and loads the URL from the
 * arguments. Resume, pause and view destruction are then forwarded to it. Each step checks the
 * field for null, since a layout without a QuanWebView leaves it null.
 */
package com.syvetor.web;

import android.os.Bundle;
import android.view.View;
import android.view.ViewGroup;

import com.syvetor.basis.base.fragment.LayoutBaseFragment;
import com.syvetor.web.view.QuanWebView;

/**
 * A fragment showing a web page in the {@link QuanWebView} of its layout ({@link #layoutResID()});
 * the page's address comes in the arguments under {@link #KEY_URL}.
 */
public abstract class CommonWebViewFragment extends LayoutBaseFragment {

    public static final String KEY_URL = "url";

    protected QuanWebView mQuanWebView;

    protected abstract int layoutResID();

    @Override
    protected int getLayoutResource() {
        return layoutResID();
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        initWebView(view);
    }

    protected void initWebView(View view) {
        mQuanWebView = findQuanWebView(view);
        if (mQuanWebView == null) {
            return;
        }
        mQuanWebView.initView();
        mQuanWebView.setWebClient(new WebClient());
        String url = getArguments() != null ? getArguments().getString(KEY_URL) : null;
        // A null bundle, a missing key or an empty string leaves the web view built but with no
        // page loaded.
        if (url != null && !url.isEmpty()) {
            mQuanWebView.loadUrl(url);
        }
    }

    /**
     * The walk is depth-first in child order: the view itself is checked first, then each child's
     * whole subtree before the next sibling. With two QuanWebViews, the first one met in that walk
     * is returned.
     */
    private static QuanWebView findQuanWebView(View view) {
        if (view instanceof QuanWebView) {
            return (QuanWebView) view;
        }
        if (view instanceof ViewGroup) {
            ViewGroup group = (ViewGroup) view;
            for (int i = 0; i < group.getChildCount(); i++) {
                QuanWebView found = findQuanWebView(group.getChildAt(i));
                if (found != null) {
                    return found;
                }
            }
        }
        return null;
    }

    @Override
    public void onResume() {
        super.onResume();
        if (mQuanWebView != null) {
            mQuanWebView.onResume();
        }
    }

    @Override
    public void onPause() {
        super.onPause();
        if (mQuanWebView != null) {
            mQuanWebView.onPause();
        }
    }

    @Override
    public void onDestroyView() {
        // The web view is torn down before super.onDestroyView runs.
        if (mQuanWebView != null) {
            mQuanWebView.onDestroy();
        }
        super.onDestroyView();
    }
}
