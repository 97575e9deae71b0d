package unnamed;

import com.telmeno.core.base.common.BaseCollection;

public class StringTypedResult extends BaseCollection<String> {

    public static final int TYPE_ONE = 1;

    public StringTypedResult(int type, String value) {
        super(type, value);
    }
}
