/*
 * Sends question data to a WebView by serialising a question object with fastjson into a JSON
 * object with extra flags. The result is appended to a decoded prefix with a closing parenthesis
 * and passed to loadUrl. Both methods share lastValue and lastCallTime. notifyWebView records the
 * time whenever the question id changes, and notifyWebViewWithTime adds the milliseconds elapsed
 * since then. notifyWebView must have run for that time field to appear.
 */
package unnamed

import android.webkit.WebView
import com.alibaba.fastjson.JSONObject
import com.blankj.utilcode.util.JsonUtils
import com.syvetor.answer.bean.ExamGroupDto
import com.syvetor.basis.utils.LogUtils
import com.syvetor.vipgift.StringDecoder
import org.json.JSONException

object JsBridge {

    /**
     * Epoch milliseconds when a new question id was last seen; 0 until notifyWebView first records
     * one.
     */
    private var lastCallTime: Long = 0L
    /**
     * The last non-empty question id passed to notifyWebView.
     */
    private var lastValue: String = StringDecoder.decode(byteArrayOf(), byteArrayOf())

    fun notifyWebView(
        webView: WebView?,
        questionInfo: ExamGroupDto.QuestionInfo?,
        haveAd: Boolean
    ) {
        // Without both a view and a question there is nothing to send, so the method logs an error
        // and returns.
        if (webView == null || questionInfo == null) {
            LogUtils.error(StringDecoder.decode(byteArrayOf(), byteArrayOf()), StringDecoder.decode(byteArrayOf(), byteArrayOf()))
            return
        }

        // A null id is treated as "", so it is still compared with lastValue.
        val currentVal = questionInfo.id ?: ""
        val isSame = currentVal == lastValue

        // The timer restarts only on a new id, so repeated calls for the same question keep the
        // earlier start time.
        if (!isSame) {
            lastCallTime = System.currentTimeMillis()
        }

        try {

            val questionJson = JSONObject.toJSON(questionInfo)

            val json = JSONObject()
            json.put(StringDecoder.decode(byteArrayOf(), byteArrayOf()), questionJson) // 新的 questionInfo
            json.put(StringDecoder.decode(byteArrayOf(), byteArrayOf()), haveAd)
            json.put(StringDecoder.decode(byteArrayOf(), byteArrayOf()), isSame) // true:本次与上次一样

            // String concatenation serialises the JSON object to its text form.
            val param = StringDecoder.decode(byteArrayOf(), byteArrayOf()) + json + ")"
            webView.loadUrl(param)

            logCall(StringDecoder.decode(byteArrayOf(), byteArrayOf()), json)
        } catch (e: JSONException) {
            e.printStackTrace()
        }

        // An empty id is never stored, so lastValue keeps the previous real id for the next
        // comparison.
        if (currentVal.isNotEmpty()) {
            lastValue = currentVal
        }
    }

    // 带耗时上报
    fun notifyWebViewWithTime(
        webView: WebView?,
        questionInfo: ExamGroupDto.QuestionInfo?,
        sessionId: Int,
        isAd: Boolean,
        isCache: Boolean,
        isFirst: Boolean
    ) {
        // This method neither reads nor updates lastValue and never resets lastCallTime.
        if (webView == null || questionInfo == null) {
            LogUtils.error(StringDecoder.decode(byteArrayOf(), byteArrayOf()), StringDecoder.decode(byteArrayOf(), byteArrayOf()))
            return
        }

        try {
            // 1. 转换 questionInfo 对象
            val questionJson = JSONObject.toJSON(questionInfo)

            // 2. 构建上报数据包 json
            val json = JSONObject()
            json.put(StringDecoder.decode(byteArrayOf(), byteArrayOf()), questionJson)       // 原始题目数据
            json.put(StringDecoder.decode(byteArrayOf(), byteArrayOf()), sessionId)
            json.put(StringDecoder.decode(byteArrayOf(), byteArrayOf()), isAd)
            json.put(StringDecoder.decode(byteArrayOf(), byteArrayOf()), isCache)
            json.put(StringDecoder.decode(byteArrayOf(), byteArrayOf()), isFirst)
            // 埋点上报耗时
            if(lastCallTime >0) {
                val timeMS: Long = System.currentTimeMillis() - lastCallTime
                json.put(StringDecoder.decode(byteArrayOf(), byteArrayOf()), timeMS)
            }
            // 3. 发送给前端
            val param = StringDecoder.decode(byteArrayOf(), byteArrayOf()) + json + ")"
            webView.loadUrl(param)

            logCall(StringDecoder.decode(byteArrayOf(), byteArrayOf()), json)
        } catch (e: JSONException) {
            e.printStackTrace()
        }
    }

    /**
     * Logs the function label with a pretty-printed copy of the JSON, using JsonUtils.formatJson.
     */
    private fun logCall(fx: String, json: JSONObject) {
        LogUtils.debug(
            StringDecoder.decode(byteArrayOf(), byteArrayOf()),
            StringDecoder.decode(byteArrayOf(), byteArrayOf()) + fx + JsonUtils.formatJson(json.toJSONString())
        )
    }
}
