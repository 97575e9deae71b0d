/*
 * Same pattern with CodeWrapper typed to Object, states 0 to 2, and no no-argument constructor.
 */
package unnamed;

public class ObjectCode extends CodeWrapper<Object> {
	public static final int STATE_NONE = 0;
	public static final int STATE_ONE = 1;
	public static final int STATE_TWO = 2;

	public ObjectCode(int what) {
		super(what);
	}

	public ObjectCode(int what, Object obj) {
		super(what, obj);
	}
}
