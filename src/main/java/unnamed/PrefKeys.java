package unnamed;

import com.syvetor.vipgift.StringDecoder;

public class PrefKeys {
    public interface PrefEntry {
        String prefKey = StringDecoder.decode(new byte[]{}, new byte[]{});
        String prefValue = StringDecoder.decode(new byte[]{}, new byte[]{});
    }
}
