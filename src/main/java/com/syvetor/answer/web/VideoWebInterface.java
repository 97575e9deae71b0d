/*
 * Exposes JavaScript-callable methods through which a web page drives a video-answer container.
 * Each method reads a field from its JSONObject message or parses the message with fastjson into a
 * bean, then forwards the result to a VideoWebCallback held only through a WeakReference. Init,
 * guide, visibility, reset and page selection are handed to ThreadUtils2. Touch areas and
 * answerability reach the container on whichever thread invoked the method. Once the container is
 * collected, every method still parses and logs but forwards nothing, and getContainerSize returns
 * "".
 */
package com.syvetor.answer.web;

import android.webkit.JavascriptInterface;

import com.blankj.utilcode.util.JsonUtils;
import com.syvetor.answer.bean.AnswerWebCallbackBean;
import com.syvetor.answer.bean.DisableTouchAreaBean;
import com.syvetor.answer.bean.VideoInitBean;
import com.syvetor.basis.utils.LogUtils;
import com.syvetor.vipgift.StringDecoder;

import java.lang.ref.WeakReference;
import java.util.List;

import org.json.JSONObject;

import unnamed.ThreadUtils2;

public class VideoWebInterface {

    /**
     * Held weakly so the bridge does not keep the container alive. Every method checks
     * getContainer for null before forwarding.
     */
    protected WeakReference<VideoWebCallback> containerReference;

    public VideoWebInterface(VideoWebCallback callback) {
        containerReference = new WeakReference<>(callback);
    }

    protected VideoWebCallback getContainer() {
        // The reference itself is checked too, because the field is protected and could be cleared
        // by a subclass.
        return containerReference != null ? containerReference.get() : null;
    }

    @JavascriptInterface
    public void videoInit(JSONObject msg) {
        if (msg == null) {
            return;
        }
        LogUtils.logWithTag(StringDecoder.decode(new byte[]{}, new byte[]{}),
                StringDecoder.decode(new byte[]{}, new byte[]{}) + JsonUtils.formatJson(msg.toString()));
        VideoWebCallback container = getContainer();

        if (container != null) {
            VideoInitBean videoInitBean = null;
            // A parse failure is only printed and leaves the bean null. onVideoInit is still
            // called with that null, so the receiver must handle it.
            try {
                videoInitBean = com.alibaba.fastjson.JSONObject.parseObject(msg.toString(), VideoInitBean.class);
            } catch (Exception e) {
                e.printStackTrace();
            }
            // The lambda needs an effectively final copy because videoInitBean is reassigned
            // inside the try block.
            VideoInitBean finalVideoInitBean = videoInitBean;
            ThreadUtils2.postOrRun(() -> container.onVideoInit(finalVideoInitBean), false);
        }
    }

    @JavascriptInterface
    public void videoGuideAnswer(JSONObject msg) {
        if (msg == null) {
            return;
        }
        // optBoolean yields false when the key is missing or its value is not a boolean or the
        // string "true". An incomplete message therefore turns guidance off.
        boolean start = msg.optBoolean(StringDecoder.decode(new byte[]{}, new byte[]{}));
        VideoWebCallback container = getContainer();

        if (container != null) {
            ThreadUtils2.postOrRun(() -> container.setGuideAnswer(start), false);
        }
    }

    @JavascriptInterface
    public String getContainerSize(JSONObject msg) {
        // msg is not read, so a null message is fine here.
        VideoWebCallback container = getContainer();
        if (container != null) {
            LogUtils.logWithTag(StringDecoder.decode(new byte[]{}, new byte[]{}),
                    StringDecoder.decode(new byte[]{}, new byte[]{}) + container.getContainerSize());
            return container.getContainerSize();
        }
        return "";
    }

    /**
     * 视频答题的触摸禁用区域
     */
    @JavascriptInterface
    public void videoDisableTouchArea(JSONObject msg) {
        if (msg == null) {
            return;
        }
        LogUtils.logWithTag(StringDecoder.decode(new byte[]{}, new byte[]{}),
                StringDecoder.decode(new byte[]{}, new byte[]{}) + JsonUtils.formatJson(msg.toString()));
        String resources = msg.optString(StringDecoder.decode(new byte[]{}, new byte[]{}));

        // This parse is not inside a try block, so a parse exception propagates to the caller of
        // this method.
        List<DisableTouchAreaBean> disableTouchAreas = com.alibaba.fastjson.JSONObject.parseArray(resources, DisableTouchAreaBean.class);

        VideoWebCallback container = getContainer();
        if (container != null) {
            // Called directly on the invoking thread, unlike visibility changes.
            container.setDisableTouchAreas(disableTouchAreas);
        }
    }

    /**
     * 视频答题的 显示/隐藏
     */
    @JavascriptInterface
    public void videoShow(JSONObject msg) {
        if (msg == null) {
            return;
        }
        LogUtils.logWithTag(StringDecoder.decode(new byte[]{}, new byte[]{}),
                StringDecoder.decode(new byte[]{}, new byte[]{}) + JsonUtils.formatJson(msg.toString()));
        // A missing or non-boolean value reads as false, which hides the container.
        boolean show = msg.optBoolean(StringDecoder.decode(new byte[]{}, new byte[]{}));

        VideoWebCallback container = getContainer();
        if (container != null) {
            // Uses post rather than postOrRun, so the change is always queued instead of possibly
            // running inline.
            ThreadUtils2.post(() -> container.setVisible(show));
        }
    }

    /**
     * 视频答题的 可答题/禁用
     */
    @JavascriptInterface
    public void videoCanAnswer(JSONObject msg) {
        if (msg == null) {
            return;
        }
        LogUtils.logWithTag(StringDecoder.decode(new byte[]{}, new byte[]{}),
                StringDecoder.decode(new byte[]{}, new byte[]{}) + JsonUtils.formatJson(msg.toString()));
        boolean canAnswer = msg.optBoolean(StringDecoder.decode(new byte[]{}, new byte[]{}));

        VideoWebCallback container = getContainer();
        if (container != null) {
            // Delivered synchronously on the invoking thread. A missing flag reads as false.
            container.setAnswerable(canAnswer);
        }
    }

    /**
     * 视频答题的 设置用户标签
     */
    @JavascriptInterface
    public void setUserLabel(JSONObject msg) {
    }

    @JavascriptInterface
    public void resetVideoAnswer(JSONObject msg) {
        // The message is ignored, so a null msg still resets the container.
        VideoWebCallback container = getContainer();
        if (container != null) {
            ThreadUtils2.post(container::resetVideoAnswer);
        }
    }

    @JavascriptInterface
    public void pageSelect(JSONObject msg) {
        if (msg == null) {
            return;
        }
        LogUtils.logWithTag(StringDecoder.decode(new byte[]{}, new byte[]{}),
                StringDecoder.decode(new byte[]{}, new byte[]{}) + JsonUtils.formatJson(msg.toString()));
        AnswerWebCallbackBean callbackBean = null;
        try {
            // As in videoInit, a failed parse passes a null bean on to onPageSelect.
            callbackBean = com.alibaba.fastjson.JSONObject.parseObject(msg.toString(), AnswerWebCallbackBean.class);
        } catch (Exception e) {
            e.printStackTrace();
        }
        VideoWebCallback container = getContainer();
        if (container != null) {
            AnswerWebCallbackBean finalCallbackBean = callbackBean;
            ThreadUtils2.post(() -> container.onPageSelect(finalCallbackBean));
        }
    }

}
