/*
 * Hosts a video answer view over a web page. `onVideoInit` stores the exam config, preloads the
 * first question's media and builds an `AnswerVideoView` in the container frame. The page may send
 * its init before `initView` runs, so the bean waits in `pendingInit` under `lock` and is built
 * once the web view is ready. `dispatchTouchEvent` always lets the web view handle a touch and
 * also forwards it to the answer view when it starts outside every area given by
 * `setDisableTouchAreas`. Resume and pause reach the answer view after the parent handles them.
 */
package com.syvetor.answer.web

import android.content.Context
import android.os.SystemClock
import android.util.AttributeSet
import android.view.MotionEvent
import android.view.View
import android.view.ViewGroup
import android.webkit.WebView
import android.widget.FrameLayout
import android.widget.RelativeLayout
import androidx.fragment.app.Fragment
import com.alibaba.fastjson.JSONObject
import com.blankj.utilcode.util.JsonUtils
import com.syvetor.answer.R
import com.syvetor.answer.bean.AnswerWebCallbackBean
import com.syvetor.answer.bean.DisableTouchAreaBean
import com.syvetor.answer.bean.VideoInitBean
import com.syvetor.answer.video.AnswerVideoView
import com.syvetor.answer.video.VideoAnswerCallback
import unnamed.DensityUtils2
import com.syvetor.basis.utils.LogUtils
import com.syvetor.vipgift.StringDecoder
import com.syvetor.web.WebClient
import com.syvetor.web.view.QuanWebView
import java.util.concurrent.atomic.AtomicBoolean
import unnamed.AdSlotCache
import unnamed.AnswerAdManager
import unnamed.VideoPreloadManager

class VideoQuanWebView: QuanWebView, VideoWebCallback {

    private val lock = Any()
    /**
     * Set only in `initView`; read under `lock` to choose between building the answer view now and
     * parking the bean.
     */
    private val webReady = AtomicBoolean(false)
    private var container: FrameLayout? = null
    /**
     * Keeps only the latest init that came before `initView`; a later one overwrites it.
     */
    private var pendingInit: VideoInitBean? = null
    private var answerView: VideoAnswerCallback? = null

    private var videoShown = false
    /**
     * True when the current touch lies outside every listed area while an answer view exists and
     * is shown; only then are events forwarded to it.
     */
    private var touchInDisabledArea = false
    /**
     * Set when the area list changes, so the next MOVE rechecks the touch in the middle of a
     * gesture.
     */
    private var pendingTouchCheck = false

    private var disableTouchAreas: List<DisableTouchAreaBean> = mutableListOf()
    private var fragment: Fragment? = null

    override fun initView() {
        
        container = findViewById(R.id.container_fl)
        
        container?.visibility = View.VISIBLE
        super.initView()

        // Marking ready and taking the pending bean under one lock stops `onVideoInit` from
        // parking a bean after this check, where it would never be built.
        synchronized(lock) {
            webReady.set(true)
            val bean = pendingInit ?: return@synchronized

            val webView = getWebView()

            createAnswerView(bean, webView)
            pendingInit = null
        }
    }

    constructor(context: Context):super(context)
    constructor(context: Context, attrs: AttributeSet):super(context, attrs)

    override fun setVisible(visible: Boolean){
        setVideoShown(visible)
    }

    override fun setAnswerable(answerable: Boolean) {
        setCanAnswer(answerable)
    }

    override fun setWebClient(client: WebClient) {
        super.setWebClient(client)
        jsBridge.addJavascriptObject(VideoWebInterface(this), null)
    }

    /**
     * 设置不能触摸的控件
     */
    override fun setDisableTouchAreas(areas: List<DisableTouchAreaBean>) {
        disableTouchAreas = areas
        // New areas apply from the next DOWN or, mid-gesture, the next MOVE.
        pendingTouchCheck = true
    }

    fun setVideoShown(shown: Boolean) {
        videoShown = shown
        answerView?.setVideoShown(videoShown)
    }

    fun setCanAnswer(canAnswer: Boolean) {
        answerView?.setCanAnswer(canAnswer)
    }

    override fun getContainerSize(): String {
        // Without a container this returns an empty string; a container not yet laid out reports 0
        // for both sizes, since only positive pixel values are converted to dp.
        if (containerView == null) return ""
        val height = containerView?.height ?: 0
        val width = containerView?.width ?: 0
        try {
            val json = org.json.JSONObject()
            json.put(StringDecoder.decode(byteArrayOf(), byteArrayOf()), if (height > 0) DensityUtils2.convertPxToDp(height.toFloat()) else 0)
            json.put(StringDecoder.decode(byteArrayOf(), byteArrayOf()), if (width > 0) DensityUtils2.convertPxToDp(width.toFloat()) else 0)

            return json.toString()
        } catch (e: java.lang.Exception) {
            e.printStackTrace()
            return ""
        }
    }

    override fun resetVideoAnswer() {
        answerView?.hideContainer()
    }

    override fun onPageSelect(bean: AnswerWebCallbackBean?) {
        answerView?.onPageSelect(bean)
    }

    override fun setGuideAnswer(showGuide: Boolean) {
        answerView?.setTouchEnabled(showGuide)
    }

    override fun onVideoInit(bean: VideoInitBean?) {
        LogUtils.info(StringDecoder.decode(byteArrayOf(), byteArrayOf()), StringDecoder.decode(byteArrayOf(), byteArrayOf()) +
                if (bean == null) StringDecoder.decode(byteArrayOf(), byteArrayOf()) else JsonUtils.formatJson(JSONObject.toJSONString(bean))
        )

        // A null bean is only logged; no config, preload or view is created.
        if (bean == null) return

        AnswerAdManager.getInstance().setExamConfig(bean)

        //答题广告接口参数extras 初始化
        bean.examGroupInfo?.commonUrls?.let {
            AdSlotCache.getInstance().setExtras(it)
        }

        // 预加载第一道题
        preloadExams(bean)

        // Before `initView`, or with no web view, the bean is parked and built later by
        // `initView`.
        synchronized(lock) {
            if (!webReady.get() || getWebView() == null) {
                pendingInit = bean
                return
            }

            val webView = getWebView()

            createAnswerView(bean, webView)
            
        }
    }

    private fun createAnswerView(bean: VideoInitBean, webView: WebView) {

        (answerView as? View)?.let { container?.removeView(it) }
        answerView = AnswerVideoView(context, webView, bean)

        // Height is given in dp and converted to px; 0 or less makes the view fill the parent's
        // height.
        val height = if (bean.height > 0) DensityUtils2.convertDpToPx(bean.height.toFloat()) else ViewGroup.LayoutParams.MATCH_PARENT

        container?.addView(
            answerView as View, RelativeLayout.LayoutParams(
                ViewGroup.LayoutParams.MATCH_PARENT, height
            )
        )

        // The new view counts as shown, so touches reach it before any `setVisible` call.
        videoShown = true
    }

    override fun dispatchTouchEvent(ev: MotionEvent): Boolean {
        val x = ev.rawX
        val y = ev.rawY

        // Each DOWN makes a fresh decision for the whole gesture.
        if (ev.action == MotionEvent.ACTION_DOWN) {
            checkDisabledArea(x, y)
        }

        // DOWN clears `pendingTouchCheck`, so this recheck runs only when the areas changed during
        // a gesture.
        if (pendingTouchCheck && ev.action == MotionEvent.ACTION_MOVE) {
            checkDisabledArea(x, y)
            // When the finger is now inside an area, the answer view gets a CANCEL so it ends the
            // gesture it had been receiving.
            if (!touchInDisabledArea) {
                // 如果页面交互导致进入不能点范围，需要发送取消事件
                val cancelEvent = MotionEvent.obtain(
                    ev.downTime,
                    SystemClock.uptimeMillis(),
                    MotionEvent.ACTION_CANCEL, x, y, 0
                )

                LogUtils.debug(TAG, StringDecoder.decode(byteArrayOf(), byteArrayOf()))
                answerView?.dispatchTouch(cancelEvent)
            }
        }

        // The answer view receives the event in addition to the normal dispatch below.
        if(answerView != null && touchInDisabledArea) answerView?.dispatchTouch(ev)

        return super.dispatchTouchEvent(ev)
    }

    private fun checkDisabledArea(x: Float, y: Float) {
        if (pendingTouchCheck) pendingTouchCheck = false

        touchInDisabledArea = false
        // With no answer view, or one that is hidden, nothing is forwarded.
        if (answerView == null || !videoShown) return

        touchInDisabledArea = true
        for (area in disableTouchAreas) {
            val left = DensityUtils2.convertDpToPx(area.x.toFloat()).toFloat()
            val right = left + DensityUtils2.convertDpToPx(area.w.toFloat())
            val top = DensityUtils2.convertDpToPx(area.y.toFloat()).toFloat()
            val bottom = top + DensityUtils2.convertDpToPx(area.h.toFloat())

            // Edges are exclusive. With a factor of 2, an area at x=10 dp and w=20 dp spans 20–60
            // px, so rawX 20 is outside, and rawX 30 is inside and blocks forwarding.
            if (x > left && x < right
                && y > top && y < bottom) {
                touchInDisabledArea = false
                break;
            }
        }
    }

    private fun preloadExams(bean: VideoInitBean) {
        val groupInfo = bean.examGroupInfo
        groupInfo?.let { group ->
            val questions = group.exams
            // Only the first exam's media is preloaded; an empty or missing URL is skipped, and
            // `mediaType` is passed as the second argument.
            questions?.takeIf { it.size > 0 }?.get(0)?.let{ q ->
                val url: String = q.audioUrl ?: ""
                val interval: Int = q.mediaType
                if (url.isNotEmpty()) {
                    VideoPreloadManager.getInstance().preload(url, interval)
                }
            }
        }

        // Both reports run even when the bean has no group info.
        AdSlotCache.getInstance().reportFirstBatch()
        AdSlotCache.getInstance().reportSecondBatch()
    }

    fun setFragment(fragment: Fragment?) {
        this.fragment = fragment
    }

    override fun onResume() {
        super.onResume()
        // The answer view is reset after every resume of the parent.
        answerView?.resetAnswer()
    }

    override fun onPause() {
        super.onPause()
        answerView?.pauseAnswer()
    }

    override fun onDestroy() {
        super.onDestroy()
    }

}
