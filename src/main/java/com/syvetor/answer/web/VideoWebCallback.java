/*
 * Receiver side of the video-answer JavaScript bridge. VideoWebInterface parses page messages and
 * calls these methods on the container. getContainerSize returns the string that is handed back to
 * the page.
 */
package com.syvetor.answer.web;

import com.syvetor.answer.bean.AnswerWebCallbackBean;
import com.syvetor.answer.bean.DisableTouchAreaBean;
import com.syvetor.answer.bean.VideoInitBean;

import java.util.List;

public interface VideoWebCallback {

    void resetVideoAnswer();
    void onPageSelect(AnswerWebCallbackBean callbackBean);
    void setVisible(Boolean visible);
    void setDisableTouchAreas(List<DisableTouchAreaBean> disableTouchAreas);
    void onVideoInit(VideoInitBean videoInitBean);
    void setGuideAnswer(boolean guideAnswer);
    void setAnswerable(Boolean answerable);
    String getContainerSize();

}
