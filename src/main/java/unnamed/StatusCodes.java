/*
 * Adds the state constants 0 and 1 to CodeWrapper and passes each constructor's arguments to the
 * matching super constructor.
 */
package unnamed;

public class StatusCodes extends CodeWrapper {
    public static final int STATE_IDLE = 0;
    public static final int STATE_ACTIVE = 1;

    public StatusCodes() {
    }

    public StatusCodes(int errorCode) {
        super(errorCode);
    }

    public StatusCodes(int errorCode, Object value) {
        super(errorCode, value);
    }
}
