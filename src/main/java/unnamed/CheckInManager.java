/*
 * Decides whether the current check-in qualifies for a reward. checkIn reads two counters, a
 * stored date and a JSON rule list from the CacheCleaner store. It picks the rule whose lastLetter
 * matches the device ID's final character and counts the days since the stored date. It can then
 * update and save the counters before handing the rule and counters to canClaimReward. Any missing
 * value, failed parse or exception yields false.
 */
package unnamed;

import android.text.TextUtils;

import com.alibaba.fastjson.JSON;
import com.syvetor.basis.net.DeviceIdHelper;
import com.syvetor.basis.utils.AppContext2;
import com.syvetor.basis.utils.CacheCleaner;
import com.syvetor.basis.utils.LogUtils;
import com.syvetor.basis.utils.date.DateUtils;
import com.syvetor.vipgift.StringDecoder;

import java.util.Date;
import java.util.List;

/**
 * 签到管理类
 */
public class CheckInManager {
    /**
     * Tag passed to every LogUtils call in this class.
     */
    public static final String logTag = StringDecoder.decode(new byte[]{}, new byte[]{});

    /**
     * When isCountA is true, the call counts as a check-in: the counters are updated and saved
     * before evaluating. When it is false, the stored counters are only read.
     */
    public static boolean checkIn(boolean isCountA) {
        CacheCleaner cacheCleaner = CacheCleaner.getInstance(AppContext2.getContext());
        // A default of -1 marks an absent counter, which the check below rejects.
        int configSignTimes = cacheCleaner.getInt(StringDecoder.decode(new byte[]{}, new byte[]{}), -1);
        int currentConfigSignTimes = cacheCleaner.getInt(StringDecoder.decode(new byte[]{}, new byte[]{}), -1);
        String lastDate = cacheCleaner.getString(StringDecoder.decode(new byte[]{}, new byte[]{}), "");
        String hmtfStr = cacheCleaner.getString(StringDecoder.decode(new byte[]{}, new byte[]{}), "");
        LogUtils.c(logTag, StringDecoder.decode(new byte[]{}, new byte[]{}) + configSignTimes + StringDecoder.decode(new byte[]{}, new byte[]{}) + currentConfigSignTimes + StringDecoder.decode(new byte[]{}, new byte[]{}) + lastDate);
        LogUtils.c(logTag, StringDecoder.decode(new byte[]{}, new byte[]{}) + hmtfStr);
        // All four stored values must be present, or the method returns false without writing
        // anything.
        if (TextUtils.isEmpty(lastDate)
                || configSignTimes == -1
                || currentConfigSignTimes == -1
                || TextUtils.isEmpty(hmtfStr)) {
            LogUtils.c(logTag, StringDecoder.decode(new byte[]{}, new byte[]{}));
            return false;
        }

        try {
            // Malformed JSON throws, and the catch at the end turns that into false.
            List<DayTimeInfo> timeInfos = JSON.parseArray(hmtfStr, DayTimeInfo.class);
            if (timeInfos == null) {
                LogUtils.c(logTag, StringDecoder.decode(new byte[]{}, new byte[]{}));
                return false;
            }

            String deviceID = DeviceIdHelper.getDeviceId(AppContext2.getContext());
            if (TextUtils.isEmpty(deviceID)) {
                LogUtils.c(logTag, StringDecoder.decode(new byte[]{}, new byte[]{}));
                return false;
            }
            // The key is the last character of the device ID, so an ID ending in "7" gives "7".
            // The emptiness check above keeps substring from throwing.
            String key = deviceID.substring(deviceID.length() - 1);
            Integer configSignDays = null, firstTime = null;
            // The first matching entry wins, and later entries with the same letter are ignored.
            for (DayTimeInfo dayTimeInfo : timeInfos) {
                if (key.equals(dayTimeInfo.lastLetter)) {
                    configSignDays = dayTimeInfo.firstDay;
                    firstTime = dayTimeInfo.firstTime;
                    LogUtils.c(logTag, StringDecoder.decode(new byte[]{}, new byte[]{}) + dayTimeInfo.lastLetter + StringDecoder.decode(new byte[]{}, new byte[]{}) + configSignDays + StringDecoder.decode(new byte[]{}, new byte[]{}) + firstTime);
                    break;
                }
            }

            // No entry matched the key, so there is no rule to apply.
            if (configSignDays == null || firstTime == null) {
                return false;
            }

            //每次签到计算时间。
            String currentData = DateUtils.formatDate(new Date());
            // A result of -1 is treated as a failure just below.
            int signDays = DateUtils.daysBetween(currentData, lastDate);
            LogUtils.c(logTag, StringDecoder.decode(new byte[]{}, new byte[]{}) + currentData + StringDecoder.decode(new byte[]{}, new byte[]{}) + lastDate + StringDecoder.decode(new byte[]{}, new byte[]{}) + signDays);
            if (signDays == -1) {
                LogUtils.c(logTag, StringDecoder.decode(new byte[]{}, new byte[]{}));
                return false;
            }

            if (isCountA) {
                // Adding one makes the stored date itself count as day 1.
                int currentSignDays = signDays + 1;
                // Example: stored day 3 and times 2, with signDays 2, gives day 3, which matches,
                // so times becomes 3. With signDays 3 the day becomes 4, which differs, so times
                // resets to 1.
                if (configSignTimes == currentSignDays) {
                    currentConfigSignTimes += 1;
                } else {
                    configSignTimes = currentSignDays;
                    currentConfigSignTimes = 1;
                    // The day counter is rewritten only when it changes, but the times counter is
                    // written in both branches.
                    cacheCleaner.putInt(StringDecoder.decode(new byte[]{}, new byte[]{}), configSignTimes);
                }

                cacheCleaner.putInt(StringDecoder.decode(new byte[]{}, new byte[]{}), currentConfigSignTimes);
                // Commits both writes together.
                cacheCleaner.apply();
                LogUtils.c(logTag, StringDecoder.decode(new byte[]{}, new byte[]{}) + currentConfigSignTimes + StringDecoder.decode(new byte[]{}, new byte[]{}) + configSignTimes);
            }

            // The two counters are passed as autoDay and autoTimes101. They hold the updated
            // values when the call was counted.
            boolean result = canClaimReward(configSignDays, firstTime, configSignTimes, currentConfigSignTimes);
            LogUtils.a(logTag, StringDecoder.decode(new byte[]{}, new byte[]{}) + result);
            return result;
        } catch (Exception e) {
            e.printStackTrace();
            return false;
        }
    }


    /**
     * 根据配置的天数、次数规则与当前的天数、次数判断是否满足条件。
     */
    public static boolean canClaimReward(int hmtfDays, int hmtfTime, int autoDay, int autoTimes101) {
        // hmtfDays chooses the day condition and hmtfTime the times condition. For days, 0 needs
        // autoDay > 1, 1 needs autoDay == 1 and 2 accepts any day. For times, 0 needs autoTimes101
        // > 1, 1 needs it == 1 and 2 accepts any count. Any value outside 0..2 in either argument
        // leaves the result false. Example: hmtfDays 1 and hmtfTime 0 with autoDay 1 and
        // autoTimes101 3 gives true.
        boolean canClaim = false;
        if (hmtfDays == 0 && hmtfTime == 0) {
            LogUtils.a(logTag, StringDecoder.decode(new byte[]{}, new byte[]{}));
            canClaim = autoDay > 1 && autoTimes101 > 1;
        } else if (hmtfDays == 0 && hmtfTime == 1) {
            LogUtils.a(logTag, StringDecoder.decode(new byte[]{}, new byte[]{}));
            canClaim = autoDay > 1 && autoTimes101 == 1;
        } else if (hmtfDays == 0 && hmtfTime == 2) {
            LogUtils.a(logTag, StringDecoder.decode(new byte[]{}, new byte[]{}));
            canClaim = autoDay > 1;
        } else if (hmtfDays == 1 && hmtfTime == 0) {
            LogUtils.a(logTag, StringDecoder.decode(new byte[]{}, new byte[]{}));
            canClaim = autoDay == 1 && autoTimes101 > 1;
        } else if (hmtfDays == 1 && hmtfTime == 1) {
            LogUtils.a(logTag, StringDecoder.decode(new byte[]{}, new byte[]{}));
            canClaim = autoDay == 1 && autoTimes101 == 1;
        } else if (hmtfDays == 1 && hmtfTime == 2) {
            LogUtils.a(logTag, StringDecoder.decode(new byte[]{}, new byte[]{}));
            canClaim = autoDay == 1;
        } else if (hmtfDays == 2 && hmtfTime == 0) {
            LogUtils.a(logTag, StringDecoder.decode(new byte[]{}, new byte[]{}));
            canClaim = autoTimes101 > 1;
        } else if (hmtfDays == 2 && hmtfTime == 1) {
            LogUtils.a(logTag, StringDecoder.decode(new byte[]{}, new byte[]{}));
            canClaim = autoTimes101 == 1;
        } else if (hmtfDays == 2 && hmtfTime == 2) {
            LogUtils.a(logTag, StringDecoder.decode(new byte[]{}, new byte[]{}));
            // With both rules at 2, the reward is granted whatever the counters hold.
            canClaim = true;
        }

        return canClaim;
    }

}
