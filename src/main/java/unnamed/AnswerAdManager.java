/*
 * Decides, from an exam configuration and the player's running count of correct answers, when a
 * video ad or a box ad is due, and hands out values from that configuration plus a helper for
 * clickable highlighted text. setExamConfig must run first, since most methods read examConfig
 * without a null check. The caller then keeps correctCount current through setCorrectCount before
 * asking shouldShowVideoAd or shouldShowBoxAd. Both checks fire on a fixed interval past a start
 * count, and the box check also remembers the count it last handled so that one count triggers it
 * at most once. All of this state lives in one lazily created instance.
 */
package unnamed;

import android.graphics.Color;
import android.text.SpannableString;
import android.text.Spanned;
import android.text.TextPaint;
import android.text.method.LinkMovementMethod;
import android.text.style.ClickableSpan;
import android.view.View;
import android.widget.TextView;

import com.syvetor.answer.bean.VideoInitBean;
import com.syvetor.basis.utils.LogUtils;
import com.syvetor.vipgift.StringDecoder;
import com.sensorsdata.analytics.android.autotrack.aop.SensorsDataAutoTrackHelper;

public class AnswerAdManager {
    private static AnswerAdManager instance;
    private VideoInitBean examConfig;
    private int answerTotal;
    private int correctCount;
    /**
     * Correct count at which shouldShowBoxAd last matched, whether it then allowed the ad or held
     * it back for the cooldown; 0 means none since setExamConfig.
     */
    private int lastBoxAdCorrect;

    //单例
    private AnswerAdManager() {
    }

    /**
     * Double-checked creation, so callers that arrive together on first use get one instance.
     */
    public static AnswerAdManager getInstance() {
        if (instance == null) {
            synchronized (AnswerAdManager.class) {
                if (instance == null) {
                    instance = new AnswerAdManager();
                }
            }
        }
        return instance;
    }

    /**
     * Resets lastBoxAdCorrect to 0 so that a count recorded under an earlier config cannot block
     * box ads under the new one; config must not be null.
     */
    public void setExamConfig(VideoInitBean config) {
        examConfig = config;
        answerTotal = config.answerExamTotal;
        correctCount = config.correctTotal;
        lastBoxAdCorrect = 0;
    }

    public boolean shouldShowVideoAd() {
        // An interval of 0 turns video ads off, and this check also keeps the modulo below from
        // dividing by zero.
        if (examConfig.adVideoInterval == 0) {
            LogUtils.log(StringDecoder.decode(new byte[]{}, new byte[]{}), StringDecoder.decode(new byte[]{}, new byte[]{}));
            return false;
        }
        // Fires on every interval-th count, starting one past start: with start 3 and interval 2,
        // count 4 gives (4-3+1)%2=0 and matches, 5 gives 3%2=1 and does not, and 6 matches again.
        boolean match = correctCount > examConfig.adVideoStart
                && (correctCount - examConfig.adVideoStart + 1) % examConfig.adVideoInterval == 0;
        LogUtils.log(StringDecoder.decode(new byte[]{}, new byte[]{}), StringDecoder.decode(new byte[]{}, new byte[]{}) + examConfig.adVideoStart
                + StringDecoder.decode(new byte[]{}, new byte[]{}) + examConfig.adVideoInterval
                + StringDecoder.decode(new byte[]{}, new byte[]{}) + correctCount + StringDecoder.decode(new byte[]{}, new byte[]{}) + match);
        return match;
    }

    public boolean shouldShowBoxAd() {
        if (examConfig.adBoxInterval == 0) {
            LogUtils.log(StringDecoder.decode(new byte[]{}, new byte[]{}), StringDecoder.decode(new byte[]{}, new byte[]{}));
            return false;
        }
        boolean match = correctCount > examConfig.adBoxStart
                && (correctCount - examConfig.adBoxStart + 1) % examConfig.adBoxInterval == 0;

        if (match) {
            // This count was already handled, so repeated checks without a new correct answer
            // return false.
            if (lastBoxAdCorrect == correctCount) {
                LogUtils.log(StringDecoder.decode(new byte[]{}, new byte[]{}), StringDecoder.decode(new byte[]{}, new byte[]{}) + correctCount + StringDecoder.decode(new byte[]{}, new byte[]{}));
                return false;
            }

            long lastTime = com.syvetor.web.cocos.feed_display_support.FeedDisplayTimeStore.getLastDisplayTime();
            long now = System.currentTimeMillis();
            long diffMs = now - lastTime;

            // The cooldown is adVideoIntervalTime seconds, measured from the last feed display
            // time, and a lastTime of 0 or less skips it. With a 30-second cooldown and a display
            // 12 seconds ago, the ad is refused.
            if (lastTime > 0 && diffMs < examConfig.adVideoIntervalTime * 1000L) {
                LogUtils.log(StringDecoder.decode(new byte[]{}, new byte[]{}), StringDecoder.decode(new byte[]{}, new byte[]{}) + (diffMs / 1000) + StringDecoder.decode(new byte[]{}, new byte[]{}) + correctCount + StringDecoder.decode(new byte[]{}, new byte[]{}));
                // The count is recorded even when refused, so it is not retried once the cooldown
                // ends; the next chance is the next matching count.
                lastBoxAdCorrect = correctCount;
                return false;
            }

            lastBoxAdCorrect = correctCount;
        }

        LogUtils.log(StringDecoder.decode(new byte[]{}, new byte[]{}),
                StringDecoder.decode(new byte[]{}, new byte[]{}) + examConfig.adBoxStart
                        + StringDecoder.decode(new byte[]{}, new byte[]{}) + examConfig.adBoxInterval
                        + StringDecoder.decode(new byte[]{}, new byte[]{}) + correctCount + StringDecoder.decode(new byte[]{}, new byte[]{}) + match);
        return match;
    }

    // 是否与上次宝箱广告的答对数相同
    public boolean isSameAsLastBoxAd(int currentCorrect) {
        // Reads the state that shouldShowBoxAd leaves: true only when box ads are on and the count
        // is nonzero and equal to the last count the box check matched.
        if (examConfig.adBoxInterval == 0) return false;
        if (currentCorrect == 0) return false;
        return lastBoxAdCorrect != 0 && currentCorrect == lastBoxAdCorrect;
    }

    public Integer getGameType() {
        return examConfig.gameType;
    }

    public boolean isGameTypeZero() {
        return examConfig.gameType == 0;
    }

    public boolean isGameTypeOne() {
        return examConfig.gameType == 1;
    }

    public boolean isGameTypeTwo() {
        return examConfig.gameType == 2;
    }

    public void setCorrectCount(int count) {
        correctCount = count;
    }

    public void setAnswerTotal(int total) {
        answerTotal = total;
    }

    public int getCorrectCount() {
        return correctCount;
    }

    /**
     * Number of the next question, one past the answers so far: 9 answered gives 10.
     */
    public int getAnswerNumber() {
        return answerTotal + 1;
    }

    public String getAdIconUrl() {
        // These two icon getters return an empty string when no config is set, unlike the other
        // config getters.
        return examConfig != null ? examConfig.adIconUrl : "";
    }

    public String getAdBoxIconUrl() {
        return examConfig != null ? examConfig.adBoxIconUrl : "";
    }

    public boolean canSkipReward() {
        return examConfig.canSkipReward;
    }

    //高亮文字
    public void applyClickableText(TextView textView, Runnable onClickAction) {
        if (textView == null) return;
        // Finds the highlight substring inside the full text; the span covers start up to but not
        // including end, where end is start plus the substring's length.
        String fullText = StringDecoder.decode(new byte[]{}, new byte[]{});
        SpannableString spannableString = new SpannableString(fullText);
        int start = fullText.indexOf(StringDecoder.decode(new byte[]{}, new byte[]{}));
        int end = start + StringDecoder.decode(new byte[]{}, new byte[]{}).length();
        ClickableSpan clickableSpan = new ClickableSpan() {
            @Override
            public void onClick(View widget) {
                // Runs the caller's action first, then reports the click to the analytics helper.
                if (onClickAction != null) {
                    onClickAction.run();
                }
                SensorsDataAutoTrackHelper.trackViewOnClick(widget);
            }

            @Override
            public void updateDrawState(TextPaint ds) {
                super.updateDrawState(ds);
                // Draws the span in a fixed parsed color with an underline, on top of the default
                // link style.
                ds.setColor(Color.parseColor(StringDecoder.decode(new byte[]{}, new byte[]{})));
                ds.setUnderlineText(true);
            }
        };
        spannableString.setSpan(clickableSpan, start, end, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
        textView.setText(spannableString);
        // Without LinkMovementMethod the TextView does not pass touches on to the ClickableSpan.
        textView.setMovementMethod(LinkMovementMethod.getInstance());
    }
}
