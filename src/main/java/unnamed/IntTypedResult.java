package unnamed;

import com.telmeno.core.base.common.BaseCollection;

public class IntTypedResult extends BaseCollection {

    public static final int TYPE_ONE = 1;
    public static final int TYPE_TWO = 2;
    public static final int TYPE_THREE = 3;

    public IntTypedResult(int type) {
        super(type);
    }
}
