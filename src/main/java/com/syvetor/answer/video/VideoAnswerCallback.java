/*
 * Contract for a video-answer component: switches for video visibility, answering and touch, pause
 * and reset, page-selection handling, touch forwarding and hiding its container.
 */
package com.syvetor.answer.video;

import android.view.MotionEvent;

import com.syvetor.answer.bean.AnswerWebCallbackBean;

public interface VideoAnswerCallback {
    void setVideoShown(boolean shown);
    void setCanAnswer(boolean canAnswer);
    void setTouchEnabled(boolean touchEnabled);
    void pauseAnswer();
    void resetAnswer();
    void onPageSelect(AnswerWebCallbackBean callbackBean);

    void dispatchTouch(MotionEvent event);

    void hideContainer();

}
