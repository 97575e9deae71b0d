package unnamed;

import com.telmeno.core.base.common.BaseCollection;

public class IntSetting extends BaseCollection<Integer> {


    public static final int VALUE_ONE = 1;
    public static final int VALUE_TWO = 2;

    public IntSetting(int backupResId) {
        super(backupResId);
    }

}
