package unnamed;

import com.syvetor.vipgift.StringDecoder;

public interface SessionKeys {
    String sessionKey = StringDecoder.decode(new byte[]{}, new byte[]{});
    String sessionToken = StringDecoder.decode(new byte[]{}, new byte[]{});
    String sessionIdKey = StringDecoder.decode(new byte[]{}, new byte[]{});
}
