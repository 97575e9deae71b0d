package com.telmeno.core.adcore.web;

import android.os.Bundle;
import android.view.Window;

/**
 * The second web page style: the same page without a title bar.
 */
public class CommonWebViewStyle1Activity extends CommonWebViewActivity {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        requestWindowFeature(Window.FEATURE_NO_TITLE);
        super.onCreate(savedInstanceState);
    }

    @Override
    protected void showTitle(String title) {
    }
}
