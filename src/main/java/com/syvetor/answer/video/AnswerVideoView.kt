/*
 * Runs a two-option quiz over a full-size video player: it shows a question, plays its audio,
 * loops a waiting clip, takes a tap, plays a result clip, then moves to the next question.
 * Questions come from the init bean and later from onPageSelect into a queue, and the next one is
 * preloaded ahead of use. Moving on needs two signals, each set under lock: the result clip has
 * finished (videoFinished) and new page data has arrived (dataLoaded). Whichever signal arrives
 * second calls showNextExam. playState records which clip is playing so the player's completion
 * callback can pick what follows, and two RxJava timers drive a 30-second tap guide and a
 * 60-second question replay.
 */
package com.syvetor.answer.video

import android.animation.AnimatorInflater
import android.animation.AnimatorSet
import android.content.Context
import android.graphics.drawable.Drawable
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.MotionEvent
import android.view.View
import android.view.animation.Animation
import android.view.animation.TranslateAnimation
import android.webkit.WebView
import android.widget.FrameLayout
import android.widget.ImageView
import androidx.appcompat.content.res.AppCompatResources
import com.alibaba.fastjson.JSONArray
import com.alibaba.fastjson.JSONObject
import com.blankj.utilcode.util.JsonUtils
import com.bumptech.glide.Glide
import com.syvetor.answer.R
import com.syvetor.answer.bean.AnswerWebCallbackBean
import com.syvetor.answer.bean.ExamGroupDto
import com.syvetor.answer.bean.VideoInitBean
import com.syvetor.answer.view.CustomStrokeTextView
import com.syvetor.answer.view.SelectionStrokeTextView
import com.syvetor.basis.utils.LogUtils
import com.syvetor.vipgift.StringDecoder
import com.sensorsdata.analytics.android.autotrack.aop.SensorsDataAutoTrackHelper
import io.reactivex.Observable
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.disposables.Disposable
import io.reactivex.schedulers.Schedulers
import java.util.concurrent.LinkedBlockingQueue
import java.util.concurrent.TimeUnit
import java.util.concurrent.atomic.AtomicBoolean
import unnamed.AdSlotCache
import unnamed.AnswerAdManager
import unnamed.JsBridge
import unnamed.VideoPreloadManager
import xyz.doikki.videoplayer.player.AndroidMediaPlayerFactory
import xyz.doikki.videoplayer.player.BaseVideoView
import xyz.doikki.videoplayer.player.VideoView
import xyz.doikki.videoplayer.player.VideoViewConfig
import xyz.doikki.videoplayer.player.VideoViewManager
import xyz.doikki.videoplayer.render.TextureRenderViewFactory

/**
 * 答题视频播放视图
 * 负责管理题目展示和媒体播放
 * 统一处理题目的展示
 * 视频答题的流程控制
 */
class AnswerVideoView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0
) : FrameLayout(context, attrs, defStyleAttr), VideoAnswerCallback, BaseVideoView.OnStateChangeListener,
    View.OnClickListener {
    /**
     * Only showNextExam writes this field; it holds the exam that was current before the most
     * recent advance.
     */
    private var prevExam: ExamGroupDto.Exam? = null
    private var currentExam: ExamGroupDto.Exam? = null
    /**
     * Prefetched question. Its audio is passed to VideoPreloadManager.preload when it is assigned
     * in loadInitData or showNextExam.
     */
    private var nextExam: ExamGroupDto.Exam? = null

    //webView
    private var webView: WebView? = null

    //是否暂停
    private var paused = false

    //音视频播放组件
    private var videoView: VideoView? = null

    //当前播放地址
    private var videoUrl: String? = null

    //封面
    private var coverView: ImageView? = null

    //选项视图
    private var selectionView: View? = null

    //题目容器
    private val questionContainer by lazy {
        // Each lazy lookup reads selectionView on first access and keeps that result. If one were
        // read before initSelectionView ran, it would stay null for good.
        selectionView?.findViewById<View>(R.id.question_container)
    }

    //题目序号
    private val questionNumView by lazy {
        selectionView?.findViewById<CustomStrokeTextView>(R.id.question_num_stv)
    }

    //题目内容
    private val questionContentView by lazy {
        selectionView?.findViewById<CustomStrokeTextView>(R.id.question_content_stv)
    }

    //选项1
    private val selection1View by lazy {
        selectionView?.findViewById<SelectionStrokeTextView>(R.id.selection_1_stv)
    }

    //选项2
    private val selection2View by lazy {
        selectionView?.findViewById<SelectionStrokeTextView>(R.id.selection_2_stv)
    }

    /**
     * Red pocket icons; showExam makes at most one visible, beside the slot that holds the correct
     * option.
     */
    private val selection1RedPocketIv by lazy {
        selectionView?.findViewById<ImageView>(R.id.selection_1_red_pocket_iv)
    }

    private val selection2RedPocketIv by lazy {
        selectionView?.findViewById<ImageView>(R.id.selection_2_red_pocket_iv)
    }

    //选项1点击指导
    private val selection1FingerLightIv by lazy {
        // Tap guide images for slot 1; playFingerAnimation shows and animates them when the
        // correct answer is in slot 1.
        selectionView?.findViewById<ImageView>(R.id.selection_1_finger_light_iv)
    }
    private val selection1FingerIv by lazy {
        selectionView?.findViewById<ImageView>(R.id.selection_1_finger_iv)
    }
    //选项2点击指导
    private val selection2FingerLightIv by lazy {
        selectionView?.findViewById<ImageView>(R.id.selection_2_finger_light_iv)
    }
    private val selection2FingerIv by lazy {
        selectionView?.findViewById<ImageView>(R.id.selection_2_finger_iv)
    }

    //播放状态
    private var playState = 0

    //题目队列
    private val examQueue = LinkedBlockingQueue<ExamGroupDto.Exam>()

    //是否自动播放
    private var autoPlay = true

    //是否可以答题
    private var autoNext = true

    //是否视频播放完成
    private var videoFinished = AtomicBoolean(false)

    //是否数据加载完成
    private var dataLoaded = AtomicBoolean(false)

    //是否已作答，等待切换下一题
    private var answerReady = AtomicBoolean(false)

    //是否已经答题
    private var answered = false

    //锁
    private val lock = Any()

    /**
     * Both sets are inflated once in playFingerAnimation and retargeted for each slot. While
     * either one runs, setTouchEnabled ignores new guide requests.
     */
    private var fingerAnimatorSet: AnimatorSet? = null
    private var lightAnimatorSet: AnimatorSet? = null

    //指导动画
    private var guideShowing = false

    //题目移动动画
    private var translateAnimation: Animation? = null

    //红包图标
    private var redPocketDrawable: Drawable? = null

    //是否显示红包
    private var redPocketShown = false

    // 提醒订阅
    private var reminderSubscription: Disposable? = null

    /**
     * Built once as a 30-second timer and subscribed again each time question audio starts.
     */
    private var reminderOb: Observable<Long>? = null

    /**
     * Built once as a 60-second timer and subscribed again each time the question audio finishes.
     */
    private var questionTimeoutOb: Observable<Long>? = null

    // 题目计时订阅
    private var questionTimeoutSubscription: Disposable? = null

    /**
     * Values stored in playState. handleVideoState reads them when a clip completes to decide what
     * plays next.
     */
    companion object {
        /**
         * Set while question audio plays. When that audio completes, the waiting clip starts and
         * the 60-second timer begins.
         */
        const val STATE_QUESTION = 1   //题目展示
        /**
         * Set for the waiting clip, which replays on every completion until an answer arrives.
         */
        const val STATE_ANSWER = 2
        /**
         * submitAnswer sets this after a correct answer. When the clip completes, videoFinished is
         * set.
         */
        const val STATE_RESULT = 3     //答对
        /**
         * submitAnswer sets this after a wrong answer; its completion is handled the same way as
         * STATE_RESULT.
         */
        const val STATE_CORRECT = 4    //答错
        const val STATE_WRONG = 5
        const val STATE_TIMEOUT = 6
    }

    /**
     * bindWebView must run first: it creates selectionView, and loadInitData then calls showExam,
     * which writes into the lazily found child views.
     */
    constructor(context: Context, webView: WebView, videoInitBean: VideoInitBean) : this(context) {
        bindWebView(webView)
        loadInitData(videoInitBean)
    }

    /**
     * Keeps the page reference for JsBridge calls, then builds the child views in order: player,
     * cover, then selection panel.
     */
    private fun bindWebView(webView: WebView) {
        this.webView = webView
        initVideoView()
        initSelectionView()
    }

    /**
     * Children are stacked in the order they are added, so the cover sits above the video and the
     * selection panel sits above both.
     */
    private fun initVideoView() {
        //初始化视频播放组件配置
        VideoViewManager.setConfig(
            VideoViewConfig.newBuilder()
                .setPlayerFactory(AndroidMediaPlayerFactory.create())
                .setRenderViewFactory(TextureRenderViewFactory.create())
                .build()
        )

        videoView = VideoView(context)
        videoView!!.setScreenScaleType(6)
        // With looping off, the player reports completion at the end of every clip, and that
        // completion drives handleVideoState.
        videoView!!.setLooping(false)
        videoView!!.addOnStateChangeListener(this)
        addView(videoView, LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT))
        coverView = ImageView(context)
        coverView!!.scaleType = ImageView.ScaleType.CENTER_CROP
        coverView!!.setImageResource(R.drawable.gz_answer_defult_video_cover)
        addView(coverView, LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT))
    }

    private fun initSelectionView() {
        // The layout is inflated unattached and then added with explicit MATCH_PARENT params, so
        // this view's LayoutParams apply.
        selectionView = LayoutInflater.from(context)
            .inflate(R.layout.gz_answer_selection_layout, this, false)
        // This is the first access to selection1View, so the lazy lookup runs now that
        // selectionView exists.
        selection1View?.setOnClickListener(this)
        selection2View?.setOnClickListener(this)
        addView(
            selectionView,
            LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT)
        )
    }

    //初始数据加载
    private fun loadInitData(bean: VideoInitBean) {
        // The queue is replaced only by a non-empty list; a null or empty list leaves the queue as
        // it was.
        bean.examGroupInfo?.exams?.let {
            if (it.isNotEmpty()) {
                examQueue.clear()
                examQueue.addAll(it)
            }
        }
        //本次播放题目
        val currentTemp = examQueue.poll()
        currentTemp?.let { this.currentExam = it }
        //后一个题目
        val nextTemp = examQueue.poll()
        nextTemp?.let {
            this.nextExam = it
            if (!it.audioUrl.isNullOrEmpty()) {
                VideoPreloadManager.getInstance().preload(it.audioUrl, it.mediaType)
            }
        }

        AdSlotCache.getInstance().flushPending()

        // Only the UI is filled here. Audio starts later, when setVideoShown(true) calls
        // playQuestionAudio.
        this.currentExam?.apply {
            showExam(this)
        }

    }

    /**
     * Fills the number and the question, puts the first two options in a random order, resets both
     * slots, places the red pocket icon and slides the panel in from the right.
     */
    private fun showExam(exam: ExamGroupDto.Exam) {
        //展示题目
        questionNumView?.text = AnswerAdManager.getInstance().getAnswerNumber().toString()

        //展示题目
        questionContentView?.text = exam.questionText ?: ""
        //展示选项
        var secondCorrect = false
        exam.options?.let {
            // With fewer than two options, the slots keep their previous texts and secondCorrect
            // stays false, so any red pocket icon goes in slot 1.
            if (it.size >= 2) {
                //随机交换选项位置
                val index = (0 until 2).random()
                selection1View?.text = it[index].text
                selection2View?.text = it[if (index == 0) 1 else 0].text
                secondCorrect = !it[index].correct
            }
        }

        selection1View?.resetAnswerState()
        selection2View?.resetAnswerState()
        // redPocketShown also travels to the page in every JsBridge notification.
        if (!AnswerAdManager.getInstance().shouldShowVideoAd()){
            redPocketShown = false
            selection1RedPocketIv?.visibility = View.GONE
            selection2RedPocketIv?.visibility = View.GONE
        }else{
            redPocketShown = true
            //icon
            if (redPocketDrawable == null) {
                redPocketDrawable =
                    AppCompatResources.getDrawable(context, R.drawable.gz_answer_red_pocket_icon)
            }

            if (!secondCorrect) {
                //放第一个位置
                selection2RedPocketIv?.visibility = View.GONE
                selection1RedPocketIv?.let { iv ->
                    iv.visibility = View.VISIBLE
                    // The icon is requested only while the ImageView has no drawable, so an icon
                    // already shown is kept for later questions.
                    if (iv.drawable == null) {
                        LogUtils.c(
                            StringDecoder.decode(byteArrayOf(), byteArrayOf()),
                            StringDecoder.decode(byteArrayOf(), byteArrayOf())
                        )
                        Glide.with(iv.context)
                            .load(AnswerAdManager.getInstance().getAdIconUrl())
                            .override(iv.width, iv.height)
                            .error(redPocketDrawable).into(
                                iv
                            )
                    }
                }
            } else {
                //放第二个位置
                selection1RedPocketIv?.visibility = View.GONE
                selection2RedPocketIv?.let { iv ->
                    iv.visibility = View.VISIBLE
                    if (iv.drawable == null) {
                        LogUtils.c(
                            StringDecoder.decode(byteArrayOf(), byteArrayOf()),
                            StringDecoder.decode(byteArrayOf(), byteArrayOf())
                        )
                        Glide.with(iv.context)
                            .load(AnswerAdManager.getInstance().getAdIconUrl())
                            .override(iv.width, iv.height)
                            .error(redPocketDrawable).into(
                                iv
                            )
                    }
                }
            }
        }

        // Moves from one full width to the right back to its own place over 500 ms. It is created
        // once and restarted on every showExam.
        if (translateAnimation == null) {
            translateAnimation = TranslateAnimation(
                Animation.RELATIVE_TO_SELF,
                1f,
                Animation.RELATIVE_TO_SELF,
                0f,
                Animation.RELATIVE_TO_SELF,
                0f,
                Animation.RELATIVE_TO_SELF,
                0f
            )
            translateAnimation?.duration = 500L
        }
        questionContainer?.startAnimation(translateAnimation)

    }

    /**
     * 控制视频播放显示切换
     */
    override fun setVideoShown(autoPlay: Boolean) {
        // When playing is allowed and an answer is in: advance at once if page data has arrived,
        // otherwise resume the current clip. With no answer yet, the question audio restarts from
        // the beginning. When playing is not allowed, playback pauses and the question timer is
        // cancelled.
        this.autoPlay = autoPlay
        if (autoPlay) {
            if (answerReady.get()) {
                synchronized(lock) {
                    if (dataLoaded.get()) {
                        showNextExam()
                    } else {
                        resumeVideo()
                    }
                }
            } else {
                playQuestionAudio()
            }
        } else {
            pauseVideo()
        }
    }

    /**
     * 点击事件
     *
     * @param v
     */
    override fun onClick(v: View?) {
        // Passes the slot index and its visible text on. The analytics call runs for every click,
        // whatever the view's id.
        when (v?.id) {
            R.id.selection_1_stv -> {
                submitAnswer(0, selection1View?.text?.toString() ?: "")
            }

            R.id.selection_2_stv -> {
                submitAnswer(1, selection2View?.text?.toString() ?: "")
            }
        }
        SensorsDataAutoTrackHelper.trackViewOnClick(v)
    }

    /**
     * 提交答案
     *
     * @param index 点击选项
     * @param text 答案文案
     */
    private fun submitAnswer(index: Int, text: String) {
        // Taps are ignored from the first accepted answer until showNextExam clears the flag.
        if (answered) {
            LogUtils.a(
                StringDecoder.decode(byteArrayOf(), byteArrayOf()),
                StringDecoder.decode(byteArrayOf(), byteArrayOf())
            )
            return
        }
        currentExam?.apply {
            // With no options, it returns before answered is set, so later taps are still handled.
            if (options == null || options.isNullOrEmpty()) {
                return
            }
            answered = true
            var correctIndex = 0
            var answer = ""
            // correctIndex ends up as the index of the tapped option's text, and answer as the
            // correct option's text. Example: options [A correct, B] and a tap on B give
            // correctIndex 1 and answer "A". With duplicate texts, the last match wins.
            options?.forEachIndexed { i, option ->
                if (option.text == text) {
                    correctIndex = i
                }
                if (option.correct) {
                    answer = option.text
                }
            }

            // While setCanAnswer(false) is in effect, the page is told with a false flag and
            // answered is cleared, so the tap does not count and can be made again.
            if (!autoNext) {
                //不能答题
                JsBridge.notifyWebViewWithTime(
                    webView, this, correctIndex,
                    false,
                    redPocketShown,
                    guideShowing
                )
                LogUtils.a(
                    StringDecoder.decode(byteArrayOf(), byteArrayOf()),
                    StringDecoder.decode(byteArrayOf(), byteArrayOf())
                )
                answered = false
                return
            }

            // Correctness comes from comparing texts, not from the slot index.
            var correct = false
            if (answer == text) {
                correct = true
            }
            if (index == 0) {
                selection1View?.onAnswerClick(correct)
            } else {
                selection2View?.onAnswerClick(correct)
            }
            // Each branch plays a different clip, and either one finishing leads to the next
            // question through handleVideoState.
            if (correct) {
                playMedia(AdSlotCache.getInstance().pickFirst(), STATE_RESULT, null)
            } else {
                playMedia(AdSlotCache.getInstance().pickSecond(), STATE_CORRECT, null)
            }
            JsBridge.notifyWebViewWithTime(
                webView, currentExam, correctIndex, true,
                redPocketShown,
                guideShowing
            )
            // answerReady tells setVideoShown to move on instead of replaying the question.
            // hideGuideAnimation also cancels the reminder.
            answerReady.set(true)
            cancelQuestionTimeout()
            hideGuideAnimation()
        }

    }

    /**
     * Updates the totals, appends every non-null exam to the queue, then sets dataLoaded, even
     * when no exams came in.
     */
    override fun onPageSelect(callBack: AnswerWebCallbackBean?) {
        callBack?.apply {
            AnswerAdManager.getInstance().setAnswerTotal(answerExamTotal)
            AnswerAdManager.getInstance().setCorrectCount(correctTotal)

            //添加到队列
            callBack.exams?.apply {
                if (isNotEmpty()) {
                    for (exam in this) {
                        exam?.apply {
                            examQueue.offer(this)
                        }
                    }
                }
            }
            //同时达到临界点才会执行操作
            LogUtils.c(
                StringDecoder.decode(byteArrayOf(), byteArrayOf()),
                StringDecoder.decode(byteArrayOf(), byteArrayOf()) + if (callBack.exams == null)
                    StringDecoder.decode(byteArrayOf(), byteArrayOf())
                else JsonUtils.formatJson(JSONArray.toJSONString(callBack.exams))
            )
            // Taking the lock makes this check-then-act atomic against the same block in
            // handleVideoState, so only one of them advances for each pair of signals. Example:
            // the clip finishes first and sets videoFinished; this call then sees it and advances.
            synchronized(lock) {
                dataLoaded.set(true)
                if (videoFinished.get()) {
                    showNextExam()
                }
            }
        }
    }

    /**
     * Clearing the flags first means the next clip completion and the next page callback start a
     * fresh pairing.
     */
    private fun showNextExam() {
        // 重置状态标志
        videoFinished.set(false)
        dataLoaded.set(false)
        answerReady.set(false)
        answered = false
        // ① 更新历史引用
        prevExam = currentExam
        // ② 把"上一个预取"升为"本题"
        if (nextExam == null) {
            nextExam = examQueue.poll()   // 预取为空时从队列补取
        }
        // If this is still null, nothing is shown and no audio plays until a later advance.
        currentExam = nextExam
        // ③ 队列里再拿一个做"下一个预取"
        nextExam = examQueue.poll()

        LogUtils.c(
            StringDecoder.decode(byteArrayOf(), byteArrayOf()),
            StringDecoder.decode(byteArrayOf(), byteArrayOf()) +
                    if (currentExam == null) StringDecoder.decode(byteArrayOf(), byteArrayOf())
                    else JsonUtils.formatJson(
                JSONObject.toJSONString(
                    currentExam
                )
            )
        )
        LogUtils.c(
            StringDecoder.decode(byteArrayOf(), byteArrayOf()),
            StringDecoder.decode(byteArrayOf(), byteArrayOf()) +
                    if (nextExam == null) StringDecoder.decode(byteArrayOf(), byteArrayOf())
                    else JsonUtils.formatJson(JSONObject.toJSONString(nextExam))
        )
        LogUtils.c(
            StringDecoder.decode(byteArrayOf(), byteArrayOf()),
            StringDecoder.decode(byteArrayOf(), byteArrayOf()) +
                    JsonUtils.formatJson(JSONArray.toJSONString(examQueue))
        )

        // 4. 展示本题 UI
        currentExam?.let { exam ->
            showExam(exam) // 展示选项UI、播放题目动画等

            // 5. 播放题目音频
            val audioUrl = exam.audioUrl
            // With playing not allowed, the audio waits for setVideoShown(true).
            if (!audioUrl.isNullOrEmpty() && autoPlay) {
                playMedia(audioUrl, STATE_QUESTION, exam)
            }
        }
        // 6. 预取下一题资源
        nextExam?.let { nextNextExam ->
            if (!nextNextExam.audioUrl.isNullOrEmpty()) {
                VideoPreloadManager.getInstance().preload(nextNextExam.audioUrl, nextNextExam.mediaType)
            }
        }
    }


    /**
     * The parameter hides the playState field, so this branches on the player's own state code.
     * While the player is playing, the paused flag from pauseAnswer makes it pause again;
     * otherwise the cover that playMedia showed is hidden.
     */
    override fun onPlayStateChanged(playState: Int) {
        when (playState) {
            //播放完成
            5 -> {
                handleVideoState()
            }

            //正在播放
            3 -> {
                if (paused) {
                    pauseVideo()
                } else {
                    hideCover()
                }
            }
        }
    }

    /**
     * This reads the field (this.playState), meaning the clip kind that playMedia last set.
     */
    private fun handleVideoState() {
        when (this.playState) {
            //题目播放结束
            STATE_QUESTION -> {
                // Once the question audio ends, the waiting clip starts and the 60-second timer
                // begins; each later completion only replays the waiting clip.
                playMedia(AdSlotCache.getInstance().pickThird(), STATE_ANSWER, null)
                //开始题目计时
                startQuestionTimeout()
            }

            STATE_ANSWER -> {
                // The URL matches videoUrl here, so playMedia replays the clip instead of loading
                // it again.
                playMedia(AdSlotCache.getInstance().pickThird(), STATE_ANSWER, null)
            }

            //答题结果播放结束
            STATE_RESULT,
            STATE_CORRECT -> {
                // Mirrors the block in onPageSelect: the second of the two signals triggers the
                // advance.
                synchronized(lock) {
                    videoFinished.set(true)
                    if (dataLoaded.get()) {
                        showNextExam()
                    }
                }
            }


            else -> {}
        }
    }

    /**
     * 播放题目音频
     */
    private fun playQuestionAudio() {
        // Does nothing when there is no current exam or it has no audio URL.
        currentExam?.apply {
            if (!audioUrl.isNullOrEmpty()) {
                playMedia(audioUrl, STATE_QUESTION, this)
            }
        }
    }

    /**
     * The same raw URL as last time replays the clip. A different one shows the cover, releases
     * the player and starts the proxy URL. videoUrl stores the raw URL, so later comparisons are
     * against raw URLs.
     */
    private fun playMedia(url: String, state: Int, question: ExamGroupDto.Exam?) {
        val playing = videoUrl == url
        // Set before playback starts, so the next completion is read against the new clip kind.
        playState = state
        val playback = if (state == STATE_QUESTION) {
            VideoPreloadManager.getInstance().releaseAndGetProxyUrl(url)
        } else {
            VideoPreloadManager.getInstance().getProxyUrl(url)
        }
        if (playing) {
            videoView?.replay(true)
        } else {
            showCover()
            videoView?.release()
            videoView?.setUrl(playback)
            videoView?.start()
            videoUrl = url
        }
        // Every start of question audio, timeout replays included, notifies the page and restarts
        // the 30-second reminder.
        if (state == STATE_QUESTION) {
            //通知jsBridge
            JsBridge.notifyWebView(webView, question, redPocketShown)
            startReminder()
        }
        LogUtils.c(
            StringDecoder.decode(byteArrayOf(), byteArrayOf()),
            StringDecoder.decode(byteArrayOf(), byteArrayOf()) + playback
        )
    }

    private fun showCover() {
        coverView?.visibility = VISIBLE
    }

    private fun hideCover() {
        coverView?.visibility = GONE
    }

    /**
     * 恢复答题
     */
    override fun resetAnswer() {
        // Clears the pause flag, but playback resumes only when autoPlay is also true.
        paused = false
        resumeVideo()
    }

    /**
     * 暂停答题
     */
    override fun pauseAnswer() {
        // Besides pausing now, the flag makes any later playing callback pause again.
        paused = true
        pauseVideo()
    }

    /**
     * 暂停播放
     */
    private fun pauseVideo() {
        // Only the question timer is cancelled here, and resumeVideo does not restart it; it
        // starts again at the next question audio completion.
        cancelQuestionTimeout()
        videoView?.pause()
    }

    private fun resumeVideo() {
        if (autoPlay) {
            videoView?.resume()
        }
    }

    /**
     * 是否可以答题
     */
    override fun setCanAnswer(canAnswer: Boolean) {
        // Read by submitAnswer and setTouchEnabled.
        autoNext = canAnswer
    }

    override fun onPlayerStateChanged(playerState: Int) {
    }

    fun c() {
    }

    override fun hideContainer() {
    }

    /**
     * 开启点击效果
     */
    override fun setTouchEnabled(touchEnabled: Boolean) {
        // Acts only while answering is allowed and no answer is in, and it does not restart a
        // guide animation that is already running.
        if (autoNext && !answered) {
            if (fingerAnimatorSet?.isRunning == true || lightAnimatorSet?.isRunning == true) {
                LogUtils.c(
                    StringDecoder.decode(byteArrayOf(), byteArrayOf()),
                    StringDecoder.decode(byteArrayOf(), byteArrayOf())
                )
                return
            }
            if (touchEnabled) {
                currentExam?.apply {
                    options?.let {
                        if (it.isNotEmpty()) {
                            //获取正确答案位置
                            val firstText = selection1View?.text?.toString() ?: ""
                            var index = 0
                            for (option in it) {
                                if (option.correct) {
                                    // Compares texts to find the correct slot. Example: correct
                                    // "B" with slot 1 showing "A" gives index 1. With no correct
                                    // option, index stays 0.
                                    index = if (firstText != option.text) 1 else 0
                                    break
                                }
                            }
                            //对位置进行引导
                            playFingerAnimation(index)
                        }
                    }
                }
            } else {
                hideGuideAnimation()
            }
        } else {
            LogUtils.c(
                StringDecoder.decode(byteArrayOf(), byteArrayOf()),
                StringDecoder.decode(byteArrayOf(), byteArrayOf())
            )
        }
    }

    /**
     * Disposing the old subscription keeps at most one timer pending. It fires on the main thread
     * and replays the question audio, which starts this cycle again.
     */
    private fun startQuestionTimeout() {
        if (questionTimeoutOb == null) {
            questionTimeoutOb = Observable.timer(60, TimeUnit.SECONDS)
        }
        // 避免重复订阅
        questionTimeoutSubscription?.dispose()
        questionTimeoutSubscription = questionTimeoutOb?.subscribeOn(Schedulers.io())
            ?.observeOn(AndroidSchedulers.mainThread())?.subscribe { next ->
                onQuestionTimeout(
                    next
                )
            }
    }

    private fun cancelQuestionTimeout() {
        questionTimeoutSubscription?.let {
            it.dispose()
        }
    }

    /**
     * Fires on the main thread after 30 seconds and may show the tap guide through onReminderTick.
     */
    private fun startReminder() {
        if (reminderOb == null) {
            reminderOb = Observable.timer(30, TimeUnit.SECONDS)
        }
        // 避免重复订阅
        reminderSubscription?.dispose()
        reminderSubscription = reminderOb?.subscribeOn(Schedulers.io())
            ?.observeOn(AndroidSchedulers.mainThread())?.subscribe { next -> onReminderTick(next) }
    }

    private fun cancelReminder() {
        reminderSubscription?.let {
            it.dispose()
        }
    }

    private fun onQuestionTimeout(next: Long?) {
        //超时后重新播放题目
        playQuestionAudio()
    }

    /**
     * No guide is shown after an answer or while playback is not allowed.
     */
    private fun onReminderTick(next: Long?) {
        if (answered || !autoPlay) {
            return
        }
        //可以触发点击效果
        setTouchEnabled(true)
    }

    /**
     * 点击指导动画，点击一次之后消失
     */
    private fun playFingerAnimation(index: Int) {
        // guideShowing is sent to the page in submitAnswer's notifications.
        guideShowing = true
        LogUtils.c(
            StringDecoder.decode(byteArrayOf(), byteArrayOf()),
            StringDecoder.decode(byteArrayOf(), byteArrayOf())
        )
        if (fingerAnimatorSet == null) {
            fingerAnimatorSet =
                AnimatorInflater.loadAnimator(context, R.animator.finger_animator) as AnimatorSet
        }
        if (lightAnimatorSet == null) {
            lightAnimatorSet =
                AnimatorInflater.loadAnimator(context, R.animator.light_animator) as AnimatorSet
        }

        // Both sets are started on the chosen slot's images; the other slot's images are left as
        // they are.
        if (index == 0) {
            selection1FingerLightIv?.visibility = View.VISIBLE
            selection1FingerIv?.visibility = View.VISIBLE
            lightAnimatorSet?.setTarget(selection1FingerLightIv)
            fingerAnimatorSet?.setTarget(selection1FingerIv)
            lightAnimatorSet?.start()
            fingerAnimatorSet?.start()
        } else {
            selection2FingerLightIv?.visibility = View.VISIBLE
            selection2FingerIv?.visibility = View.VISIBLE
            lightAnimatorSet?.setTarget(selection2FingerLightIv)
            fingerAnimatorSet?.setTarget(selection2FingerIv)
            lightAnimatorSet?.start()
            fingerAnimatorSet?.start()
        }
    }

    /**
     * 隐藏指导动画
     */
    private fun hideGuideAnimation() {
        // The flag reset and reminder cancel happen on every call. Both sets are created together,
        // so if either has started, neither is null and the !! calls cannot fail.
        guideShowing = false
        cancelReminder()
        if (fingerAnimatorSet?.isStarted != true && lightAnimatorSet?.isStarted != true) {
            return
        }
        LogUtils.c(
            StringDecoder.decode(byteArrayOf(), byteArrayOf()),
            StringDecoder.decode(byteArrayOf(), byteArrayOf())
        )
        fingerAnimatorSet!!.cancel()
        lightAnimatorSet!!.cancel()
        // All four guide images are hidden whichever slot was animated.
        selection1FingerLightIv?.visibility = View.GONE
        selection1FingerIv?.visibility = View.GONE
        selection2FingerLightIv?.visibility = View.GONE
        selection2FingerIv?.visibility = View.GONE
    }

    /**
     * Sends an event given from outside through the FrameLayout's normal dispatch, so it reaches
     * the option views.
     */
    override fun dispatchTouch(event: MotionEvent) {
        super.dispatchTouchEvent(event)
    }

    /**
     * Stops both timers and releases the player, so no callback replays media once the view has
     * left the window.
     */
    override fun onDetachedFromWindow() {
        super.onDetachedFromWindow()
        cancelQuestionTimeout()
        cancelReminder()
        videoView?.release()
        webView = null
    }
}
