/*
 * Holds a default key and a nested group of label texts, each produced by StringDecoder when the
 * interface is first initialized. As interface fields they are implicitly public, static and
 * final, so each value is decoded once and then fixed.
 */
package unnamed;

import com.syvetor.vipgift.StringDecoder;

public interface GiftConstants {
    String DEFAULT_KEY = StringDecoder.decode(new byte[]{}, new byte[]{});

    interface Labels {
        String TITLE = StringDecoder.decode(new byte[]{}, new byte[]{});
        String SUBTITLE = StringDecoder.decode(new byte[]{}, new byte[]{});
        String CANCEL_TEXT = StringDecoder.decode(new byte[]{}, new byte[]{});
        String RETRY_TEXT = StringDecoder.decode(new byte[]{}, new byte[]{});
        String CONFIRM_TEXT = StringDecoder.decode(new byte[]{}, new byte[]{});
        String DISMISS_TEXT = StringDecoder.decode(new byte[]{}, new byte[]{});
        String LOADING_TEXT = StringDecoder.decode(new byte[]{}, new byte[]{});
        String EMPTY_TEXT = StringDecoder.decode(new byte[]{}, new byte[]{});
    }
}
