/*
 * Record of a test match result for fastjson. The JSON keys isMatch, owner and testName bind to
 * the three public fields, and toString concatenates them.
 */
package unnamed;

import com.alibaba.fastjson.annotation.JSONField;
import com.syvetor.vipgift.StringDecoder;

public class TestMatchInfo {
    @JSONField(name = "isMatch")
    public int matchFlag;
    @JSONField(name = "owner")
    public String owner;
    @JSONField(name = "testName")
    public String testName;

    @Override
    public String toString() {
        return StringDecoder.decode(new byte[]{}, new byte[]{}) + matchFlag + StringDecoder.decode(new byte[]{}, new byte[]{}) + owner + '\'' + StringDecoder.decode(new byte[]{}, new byte[]{}) + testName + '\'' + '}';
    }

}
