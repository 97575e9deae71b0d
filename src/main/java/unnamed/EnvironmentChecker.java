/*
 * Classifies the running app from a few inputs: the channel string from ChannelUtils,
 * AppConfig.appRootDirName, the login state and Build.MANUFACTURER. Every value compared against
 * comes from StringDecoder.decode, either once at class load or again on every call. The
 * risk-group checks each read the channel themselves and log a line on a match. isBlockedPackage
 * and isGiftEligible build their answers from those checks. The platform methods map the root
 * directory name to a label or a code, with a fallback when nothing matches.
 */
package unnamed;

import android.content.Context;
import android.os.Build;

import com.syvetor.basis.utils.AppContext2;
import com.syvetor.basis.utils.LogUtils;
import com.syvetor.basis.utils.UserSession;
import com.syvetor.vipgift.StringDecoder;

import java.util.ArrayList;
import java.util.List;

public class EnvironmentChecker {
    /**
     * The channel is dereferenced before the comparison, so this needs a non-null channel from
     * ChannelUtils.getChannel.
     */
    public static boolean isPrimaryPackage(Context context) {
        return ChannelUtils.getChannel(context).equals(primaryPackage);
    }

    /**
     * Both package constants are decoded once, when the class is initialised, and are never
     * reassigned; getTrackedPackages hands primaryPackage out directly.
     */
    public static final String primaryPackage = StringDecoder.decode(new byte[]{}, new byte[]{});
    public static final String secondaryPackage = StringDecoder.decode(new byte[]{}, new byte[]{});

    /**
     * Calling equals on the constant makes a null channel give false here instead of an exception.
     */
    public static boolean isSecondaryPackage(Context context) {
        return secondaryPackage.equals(ChannelUtils.getChannel(context));
    }

    /**
     * Filled only by the static block below and never changed afterwards; contains() scans it
     * linearly using String.equals.
     */
    private static final List<String> blockedPackages = new ArrayList<>();

    static {
        // Twelve entries are added in turn; a repeated value would only be found earlier, not
        // counted twice.
        blockedPackages.add(StringDecoder.decode(new byte[]{}, new byte[]{}));
        blockedPackages.add(StringDecoder.decode(new byte[]{}, new byte[]{}));
        blockedPackages.add(StringDecoder.decode(new byte[]{}, new byte[]{}));
        blockedPackages.add(StringDecoder.decode(new byte[]{}, new byte[]{}));
        blockedPackages.add(StringDecoder.decode(new byte[]{}, new byte[]{}));
        blockedPackages.add(StringDecoder.decode(new byte[]{}, new byte[]{}));
        blockedPackages.add(StringDecoder.decode(new byte[]{}, new byte[]{}));
        blockedPackages.add(StringDecoder.decode(new byte[]{}, new byte[]{}));
        blockedPackages.add(StringDecoder.decode(new byte[]{}, new byte[]{}));
        blockedPackages.add(StringDecoder.decode(new byte[]{}, new byte[]{}));
        blockedPackages.add(StringDecoder.decode(new byte[]{}, new byte[]{}));
        blockedPackages.add(StringDecoder.decode(new byte[]{}, new byte[]{}));
    }

    // Checks the channel against the blocked list and every risk group.
    public static boolean isBlockedPackage(Context context) {
        // The checks run in a fixed order: list, first, second, third, fifth, then fourth. The
        // first hit returns at once, so later groups are neither evaluated nor logged.
        if (blockedPackages.contains(ChannelUtils.getChannel(context))) {
            return true;
        }
        // Each group method fetches the channel again on its own, so one call here can query
        // ChannelUtils up to six times.
        if (isFirstRiskGroup(context)) {
            return true;
        }
        if (isSecondRiskGroup(context)) {
            return true;
        }
        if (isThirdRiskGroup(context)) {
            return true;
        }
        if (isFifthRiskGroup(context)) {
            return true;
        }
        if (isFourthRiskGroup(context)) {
            return true;
        }
        return false;
    }

    public static boolean isFirstRiskGroup(Context context) {
        // The channel is read once and reused for all eight comparisons and for the log message.
        String channelValue = ChannelUtils.getChannel(context);

        // The || chain stops at the first equal constant. A channel matching none of the eight
        // falls through to false without logging; a null channel would throw on the first equals.
        if (channelValue.equals(StringDecoder.decode(new byte[]{}, new byte[]{})) ||
                channelValue.equals(StringDecoder.decode(new byte[]{}, new byte[]{})) ||
                channelValue.equals(StringDecoder.decode(new byte[]{}, new byte[]{})) ||
                channelValue.equals(StringDecoder.decode(new byte[]{}, new byte[]{})) ||
                channelValue.equals(StringDecoder.decode(new byte[]{}, new byte[]{})) ||
                channelValue.equals(StringDecoder.decode(new byte[]{}, new byte[]{})) ||
                channelValue.equals(StringDecoder.decode(new byte[]{}, new byte[]{})) ||
                channelValue.equals(StringDecoder.decode(new byte[]{}, new byte[]{}))
        ) {
            // A log line is written only on a match, with the channel appended to a decoded
            // prefix.
            LogUtils.log(StringDecoder.decode(new byte[]{}, new byte[]{}),
                    StringDecoder.decode(new byte[]{}, new byte[]{}) + channelValue);
            return true;
        }
        return false;
    }

    public static boolean isSecondRiskGroup(Context context) {
        // Same shape as the first group, with its own eight constants. isGiftEligible also calls
        // it, so a match there writes this log line as well.
        String channelValue = ChannelUtils.getChannel(context);

        if (channelValue.equals(StringDecoder.decode(new byte[]{}, new byte[]{})) ||
                channelValue.equals(StringDecoder.decode(new byte[]{}, new byte[]{})) ||
                channelValue.equals(StringDecoder.decode(new byte[]{}, new byte[]{})) ||
                channelValue.equals(StringDecoder.decode(new byte[]{}, new byte[]{})) ||
                channelValue.equals(StringDecoder.decode(new byte[]{}, new byte[]{})) ||
                channelValue.equals(StringDecoder.decode(new byte[]{}, new byte[]{})) ||
                channelValue.equals(StringDecoder.decode(new byte[]{}, new byte[]{})) ||
                channelValue.equals(StringDecoder.decode(new byte[]{}, new byte[]{}))
        ) {
            LogUtils.log(StringDecoder.decode(new byte[]{}, new byte[]{}),
                    StringDecoder.decode(new byte[]{}, new byte[]{}) + channelValue);
            return true;
        }
        return false;
    }

    public static boolean isThirdRiskGroup(Context context) {
        // Same eight-way comparison and log-on-match pattern as the groups above.
        String channelValue = ChannelUtils.getChannel(context);

        if (channelValue.equals(StringDecoder.decode(new byte[]{}, new byte[]{})) ||
                channelValue.equals(StringDecoder.decode(new byte[]{}, new byte[]{})) ||
                channelValue.equals(StringDecoder.decode(new byte[]{}, new byte[]{})) ||
                channelValue.equals(StringDecoder.decode(new byte[]{}, new byte[]{})) ||
                channelValue.equals(StringDecoder.decode(new byte[]{}, new byte[]{})) ||
                channelValue.equals(StringDecoder.decode(new byte[]{}, new byte[]{})) ||
                channelValue.equals(StringDecoder.decode(new byte[]{}, new byte[]{})) ||
                channelValue.equals(StringDecoder.decode(new byte[]{}, new byte[]{}))
        ) {
            LogUtils.log(StringDecoder.decode(new byte[]{}, new byte[]{}),
                    StringDecoder.decode(new byte[]{}, new byte[]{}) + channelValue);
            return true;
        }
        return false;
    }

    public static boolean isFourthRiskGroup(Context context) {
        // Checked last by isBlockedPackage even though it is declared before the fifth group.
        String channelValue = ChannelUtils.getChannel(context);
        if (channelValue.equals(StringDecoder.decode(new byte[]{}, new byte[]{})) ||
                channelValue.equals(StringDecoder.decode(new byte[]{}, new byte[]{})) ||
                channelValue.equals(StringDecoder.decode(new byte[]{}, new byte[]{})) ||
                channelValue.equals(StringDecoder.decode(new byte[]{}, new byte[]{})) ||
                channelValue.equals(StringDecoder.decode(new byte[]{}, new byte[]{})) ||
                channelValue.equals(StringDecoder.decode(new byte[]{}, new byte[]{})) ||
                channelValue.equals(StringDecoder.decode(new byte[]{}, new byte[]{})) ||
                channelValue.equals(StringDecoder.decode(new byte[]{}, new byte[]{}))) {
            LogUtils.log(StringDecoder.decode(new byte[]{}, new byte[]{}),
                    StringDecoder.decode(new byte[]{}, new byte[]{}) + channelValue);
            return true;
        }
        return false;
    }

    public static boolean isFifthRiskGroup(Context context) {
        // Evaluated by isBlockedPackage before the fourth group, so a channel in both groups is
        // logged only here.
        String channelValue = ChannelUtils.getChannel(context);

        if (channelValue.equals(StringDecoder.decode(new byte[]{}, new byte[]{})) ||
                channelValue.equals(StringDecoder.decode(new byte[]{}, new byte[]{})) ||
                channelValue.equals(StringDecoder.decode(new byte[]{}, new byte[]{})) ||
                channelValue.equals(StringDecoder.decode(new byte[]{}, new byte[]{})) ||
                channelValue.equals(StringDecoder.decode(new byte[]{}, new byte[]{})) ||
                channelValue.equals(StringDecoder.decode(new byte[]{}, new byte[]{})) ||
                channelValue.equals(StringDecoder.decode(new byte[]{}, new byte[]{})) ||
                channelValue.equals(StringDecoder.decode(new byte[]{}, new byte[]{}))
        ) {
            LogUtils.log(StringDecoder.decode(new byte[]{}, new byte[]{}),
                    StringDecoder.decode(new byte[]{}, new byte[]{}) + channelValue);
            return true;
        }
        return false;
    }

    public static String getPlatformLabel(Context context) {
        // The context parameter is not used. The label depends only on AppConfig.appRootDirName,
        // stored under the local name versionName.
        String versionName = AppConfig.appRootDirName;
        // Putting the constant on the left means a null directory name matches no branch and ends
        // in the default label.
        if (StringDecoder.decode(new byte[]{}, new byte[]{}).equals(versionName)) {
            return StringDecoder.decode(new byte[]{}, new byte[]{});
        } else if (StringDecoder.decode(new byte[]{}, new byte[]{}).equals(versionName)) {
            return StringDecoder.decode(new byte[]{}, new byte[]{});
        } else if (StringDecoder.decode(new byte[]{}, new byte[]{}).equals(versionName)) {
            return StringDecoder.decode(new byte[]{}, new byte[]{});
        } else if (StringDecoder.decode(new byte[]{}, new byte[]{}).equals(versionName)) {
            return StringDecoder.decode(new byte[]{}, new byte[]{});
        } else if (StringDecoder.decode(new byte[]{}, new byte[]{}).equals(versionName)) {
            return StringDecoder.decode(new byte[]{}, new byte[]{});
        } else if (StringDecoder.decode(new byte[]{}, new byte[]{}).equals(versionName)) {
            return StringDecoder.decode(new byte[]{}, new byte[]{});
        } else if (StringDecoder.decode(new byte[]{}, new byte[]{}).equals(versionName)) {
            return StringDecoder.decode(new byte[]{}, new byte[]{});
        } else {
            // Returned for any directory name outside the seven known values, including null.
            return StringDecoder.decode(new byte[]{}, new byte[]{});
        }
    }

    public static String getPlatformCode() {
        // Same seven-way mapping as getPlatformLabel, with no context needed, returning a code
        // rather than a label.
        String versionName = AppConfig.appRootDirName;
        if (StringDecoder.decode(new byte[]{}, new byte[]{}).equals(versionName)) {
            return StringDecoder.decode(new byte[]{}, new byte[]{});
        } else if (StringDecoder.decode(new byte[]{}, new byte[]{}).equals(versionName)) {
            return StringDecoder.decode(new byte[]{}, new byte[]{});
        } else if (StringDecoder.decode(new byte[]{}, new byte[]{}).equals(versionName)) {
            return StringDecoder.decode(new byte[]{}, new byte[]{});
        } else if (StringDecoder.decode(new byte[]{}, new byte[]{}).equals(versionName)) {
            return StringDecoder.decode(new byte[]{}, new byte[]{});
        } else if (StringDecoder.decode(new byte[]{}, new byte[]{}).equals(versionName)) {
            return StringDecoder.decode(new byte[]{}, new byte[]{});
        } else if (StringDecoder.decode(new byte[]{}, new byte[]{}).equals(versionName)) {
            return StringDecoder.decode(new byte[]{}, new byte[]{});
        } else if (StringDecoder.decode(new byte[]{}, new byte[]{}).equals(versionName)) {
            return StringDecoder.decode(new byte[]{}, new byte[]{});
        } else {
            // Default code for unmatched or null directory names.
            return StringDecoder.decode(new byte[]{}, new byte[]{});
        }
    }

    public static boolean isGiftEligible(Context context) {
        // Login state is read once, so the log and the returned result agree on it.
        boolean isLogin = UserSession.getInstance().isLogin();
        // Building this message already runs isSupportedPlatform, isSecondRiskGroup and
        // isVendorDevice once each. A matching channel therefore logs the second-group message
        // here, before the real evaluation.
        LogUtils.log(StringDecoder.decode(new byte[]{}, new byte[]{}),
                StringDecoder.decode(new byte[]{}, new byte[]{}) + isSupportedPlatform()
                + StringDecoder.decode(new byte[]{}, new byte[]{}) + isLogin
                + StringDecoder.decode(new byte[]{}, new byte[]{}) + isSecondRiskGroup(context)
                + StringDecoder.decode(new byte[]{}, new byte[]{}) + isVendorDevice());
        // All four must hold, and && stops at the first false one. For example, when the platform
        // is unsupported, the second group and the manufacturer are not checked a second time.
        return isSupportedPlatform()
                && isLogin
                && isSecondRiskGroup(context)
                && isVendorDevice();
    }

    public static boolean isSupportedPlatform() {
        // Four accepted directory names. Anything else, including null, falls through to false.
        String versionName = AppConfig.appRootDirName;
        if (StringDecoder.decode(new byte[]{}, new byte[]{}).equals(versionName)) {
            return true;
        } else if (StringDecoder.decode(new byte[]{}, new byte[]{}).equals(versionName)) {
            return true;
        } else if (StringDecoder.decode(new byte[]{}, new byte[]{}).equals(versionName)) {
            return true;
        } else if (StringDecoder.decode(new byte[]{}, new byte[]{}).equals(versionName)) {
            return true;
        }

        return false;
    }

    public static boolean isVendorDevice() {
        // An exact, case-sensitive comparison with the manufacturer reported by the OS.
        return StringDecoder.decode(new byte[]{}, new byte[]{}).equals(Build.MANUFACTURER);
    }

    public static List<String> getTrackedPackages() {
        // A fresh, mutable list is built on every call, so callers can change it without affecting
        // later results.
        List<String> apps = new ArrayList<>();

        // The label comes first and primaryPackage second. The app-wide context is passed even
        // though getPlatformLabel ignores it.
        apps.add(EnvironmentChecker.getPlatformLabel(AppContext2.getContext()));
        apps.add(EnvironmentChecker.primaryPackage);

        return apps;
    }
}
