package unnamed;

import com.syvetor.vipgift.StringDecoder;

public interface ApiKeys {
    String userKey = StringDecoder.decode(new byte[]{}, new byte[]{});
    String tokenKey = StringDecoder.decode(new byte[]{}, new byte[]{});
    String nickKey = StringDecoder.decode(new byte[]{}, new byte[]{});
    String avatarKey = StringDecoder.decode(new byte[]{}, new byte[]{});
    String phoneKey = StringDecoder.decode(new byte[]{}, new byte[]{});
    String emailKey = StringDecoder.decode(new byte[]{}, new byte[]{});
    String genderKey = StringDecoder.decode(new byte[]{}, new byte[]{});
    String birthKey = StringDecoder.decode(new byte[]{}, new byte[]{});
}
