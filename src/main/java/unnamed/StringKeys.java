package unnamed;

import com.syvetor.vipgift.StringDecoder;

public interface StringKeys {
    String titleText = StringDecoder.decode(new byte[]{}, new byte[]{});
    String contentText = StringDecoder.decode(new byte[]{}, new byte[]{});
    String buttonText = StringDecoder.decode(new byte[]{}, new byte[]{});
    String cancelText = StringDecoder.decode(new byte[]{}, new byte[]{});
    String confirmText = StringDecoder.decode(new byte[]{}, new byte[]{});
    String hintText = StringDecoder.decode(new byte[]{}, new byte[]{});
    String errorText = StringDecoder.decode(new byte[]{}, new byte[]{});
    String successText = StringDecoder.decode(new byte[]{}, new byte[]{});
    String warningText = StringDecoder.decode(new byte[]{}, new byte[]{});
    String loadingText = StringDecoder.decode(new byte[]{}, new byte[]{});
    String emptyText = StringDecoder.decode(new byte[]{}, new byte[]{});
    String retryText = StringDecoder.decode(new byte[]{}, new byte[]{});
    String noticeText = StringDecoder.decode(new byte[]{}, new byte[]{});
    String tipText = StringDecoder.decode(new byte[]{}, new byte[]{});
    String labelText = StringDecoder.decode(new byte[]{}, new byte[]{});
    String promptText = StringDecoder.decode(new byte[]{}, new byte[]{});
    String summaryText = StringDecoder.decode(new byte[]{}, new byte[]{});
    String footerText = StringDecoder.decode(new byte[]{}, new byte[]{});
    String headerText = StringDecoder.decode(new byte[]{}, new byte[]{});
    String messageText = StringDecoder.decode(new byte[]{}, new byte[]{});
    String dialogText = StringDecoder.decode(new byte[]{}, new byte[]{});
    String actionText = StringDecoder.decode(new byte[]{}, new byte[]{});
    String statusText = StringDecoder.decode(new byte[]{}, new byte[]{});
}
