package unnamed;

import android.content.Context;

/**
 * A link in a chain of handlers for JSON action messages: each link tries the message and,
 * when it does not take it, passes it on to the next link.
 */
public abstract class BaseChainHandler {

    private BaseChainHandler next;

    public void setNext(BaseChainHandler next) {
        this.next = next;
    }

    /**
     * Tries this link, then the following ones, until one handles the message.
     */
    public boolean handle(Context context, String message) {
        if (tryHandle(context, message)) {
            return true;
        }
        return next != null && next.handle(context, message);
    }

    public abstract boolean tryHandle(Context context, String message);
}
