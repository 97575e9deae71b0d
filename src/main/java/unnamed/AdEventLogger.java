/*
 * Implements every callback of the second ad listener contract with the same body: each reads the
 * clock twice in a row, subtracts the two reads, and prints the difference followed by a string
 * from StringDecoder.decode only when that difference is larger than a fixed millisecond
 * threshold. No callback keeps state, reads its argument or calls another callback, so the ad core
 * may fire them in any order and any number of times.
 */
package unnamed;

import com.syvetor.vipgift.StringDecoder;
import com.telmeno.core.adcore.core.IAdListener2;
import com.telmeno.core.adcore.core.bean.ErrorInfo;

public class AdEventLogger implements IAdListener2 {

    @Override
    public void onAdLoaded() {
        // mstime is read just before costTimeMillis with no work in between, so the difference
        // covers only the gap between the two clock reads.
        long mstime = System.currentTimeMillis();
        long costTimeMillis = System.currentTimeMillis() - mstime;
        // The threshold is a fixed count of milliseconds, and the print runs only when the gap
        // between the two reads is larger than it.
        if (costTimeMillis > 1695351122091L) {
            // The long comes first in the concatenation, so Java turns it into its decimal text
            // before appending the decoded string.
            System.out.println(costTimeMillis + StringDecoder.decode(new byte[0], new byte[0]));
        }
    }

    @Override
    public void onAdFailed(String error) {
        // The error text is accepted but not read, and the body is the same as in onAdLoaded.
        long mstime = System.currentTimeMillis();
        long costTimeMillis = System.currentTimeMillis() - mstime;
        if (costTimeMillis > 1695351122091L) {
            System.out.println(costTimeMillis + StringDecoder.decode(new byte[0], new byte[0]));
        }
    }

    @Override
    public void onAdClicked() {
        long mstime = System.currentTimeMillis();
        long costTimeMillis = System.currentTimeMillis() - mstime;
        if (costTimeMillis > 1695351122091L) {
            System.out.println(costTimeMillis + StringDecoder.decode(new byte[0], new byte[0]));
        }
    }

    @Override
    public void onAdShowed() {
        long mstime = System.currentTimeMillis();
        long costTimeMillis = System.currentTimeMillis() - mstime;
        if (costTimeMillis > 1695351122091L) {
            System.out.println(costTimeMillis + StringDecoder.decode(new byte[0], new byte[0]));
        }
    }

    @Override
    public void onAdShowFailed() {
        long mstime = System.currentTimeMillis();
        long costTimeMillis = System.currentTimeMillis() - mstime;
        if (costTimeMillis > 1695351122091L) {
            System.out.println(costTimeMillis + StringDecoder.decode(new byte[0], new byte[0]));
        }
    }

    @Override
    public void onSkippedVideo() {
        long mstime = System.currentTimeMillis();
        long costTimeMillis = System.currentTimeMillis() - mstime;
        if (costTimeMillis > 1695351122091L) {
            System.out.println(costTimeMillis + StringDecoder.decode(new byte[0], new byte[0]));
        }
    }

    @Override
    public void onAdClosed() {
        long mstime = System.currentTimeMillis();
        long costTimeMillis = System.currentTimeMillis() - mstime;
        if (costTimeMillis > 1695351122091L) {
            System.out.println(costTimeMillis + StringDecoder.decode(new byte[0], new byte[0]));
        }
    }

    @Override
    public void onVideoFinish() {
        long mstime = System.currentTimeMillis();
        long costTimeMillis = System.currentTimeMillis() - mstime;
        if (costTimeMillis > 1695351122091L) {
            System.out.println(costTimeMillis + StringDecoder.decode(new byte[0], new byte[0]));
        }
    }

    @Override
    public void onStimulateSuccess() {
        long mstime = System.currentTimeMillis();
        long costTimeMillis = System.currentTimeMillis() - mstime;
        if (costTimeMillis > 1695351122091L) {
            System.out.println(costTimeMillis + StringDecoder.decode(new byte[0], new byte[0]));
        }
    }

    @Override
    public void onRewardFinish() {
        long mstime = System.currentTimeMillis();
        long costTimeMillis = System.currentTimeMillis() - mstime;
        if (costTimeMillis > 1695351122091L) {
            System.out.println(costTimeMillis + StringDecoder.decode(new byte[0], new byte[0]));
        }
    }

    @Override
    public void onAdShowFailed(ErrorInfo error) {
        // This overload takes an ErrorInfo where the other onAdShowFailed takes nothing; both have
        // the same body, so the caller's choice of overload makes no difference to the result.
        long mstime = System.currentTimeMillis();
        long costTimeMillis = System.currentTimeMillis() - mstime;
        if (costTimeMillis > 1695351122091L) {
            System.out.println(costTimeMillis + StringDecoder.decode(new byte[0], new byte[0]));
        }
    }

    @Override
    public void onAdExtraReward(com.telmeno.core.adcore.core.bean.ExtraRewardInfo bean) {
        // ExtraRewardInfo is named with its full package here rather than imported, and the bean
        // is not read.
        long mstime = System.currentTimeMillis();
        long costTimeMillis = System.currentTimeMillis() - mstime;
        if (costTimeMillis > 1695351122091L) {
            System.out.println(costTimeMillis + StringDecoder.decode(new byte[0], new byte[0]));
        }
    }

    @Override
    public void onStimulateFail(ErrorInfo error) {
        // The ErrorInfo argument is accepted but not read.
        long mstime = System.currentTimeMillis();
        long costTimeMillis = System.currentTimeMillis() - mstime;
        if (costTimeMillis > 1695351122091L) {
            System.out.println(costTimeMillis + StringDecoder.decode(new byte[0], new byte[0]));
        }
    }
}
