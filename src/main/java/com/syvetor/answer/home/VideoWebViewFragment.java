/*
 * Web view fragment that supplies its own layout and, after the base class sets up the web view,
 * gives that view a reference to this fragment when it is a VideoQuanWebView. A private helper
 * parses decoded text as JSON into a VideoInitBean.
 */
package com.syvetor.answer.home;

import android.os.Bundle;
import android.view.View;

import androidx.fragment.app.Fragment;

import com.alibaba.fastjson.JSONObject;
import com.syvetor.answer.R;
import com.syvetor.answer.bean.VideoInitBean;
import com.syvetor.answer.web.VideoQuanWebView;
import com.syvetor.vipgift.StringDecoder;
import com.syvetor.web.CommonWebViewFragment;

public class VideoWebViewFragment extends CommonWebViewFragment {

    @Override
    protected int layoutResID() {
        return R.layout.web_video_fragment_webview;
    }

    @Override
    protected void initWebView(View view) {
        super.initWebView(view);

        // Runs after super.initWebView so mQuanWebView is already set; a view of any other type
        // gets no fragment link.
        if(mQuanWebView instanceof VideoQuanWebView){
            ((VideoQuanWebView) mQuanWebView).setFragment((Fragment) this);
        }
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
    }

    private VideoInitBean getVideoInitBean() {
        String content = StringDecoder.decode(new byte[] {}, new byte[] {});
        // fastjson maps the decoded text's fields onto VideoInitBean.
        return JSONObject.parseObject(content, VideoInitBean.class);
    }

}
