package unnamed;

import com.syvetor.vipgift.StringDecoder;

public interface MiscStrings {
    String miscValue = StringDecoder.decode(new byte[]{}, new byte[]{});
}
