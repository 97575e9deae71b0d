/*
 * Gives CodeWrapper three integer state constants and passes every constructor straight through
 * unchanged.
 */
package unnamed;

public class IntCode extends CodeWrapper {
	public static final int STATE_ONE = 1;
	public static final int STATE_TWO = 2;
	public static final int STATE_THREE = 3;

	public IntCode() {
		super();
	}

	public IntCode(int what) {
		super(what);
	}

	public IntCode(int what, Object obj) {
		super(what, obj);
	}
}
