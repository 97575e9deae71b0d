/*
 * fastjson-mapped data; the boxed Integer fields stay null when their JSON key is absent.
 */
package unnamed;

import com.alibaba.fastjson.annotation.JSONField;

public class DayTimeInfo {

    @JSONField(name = "firstDay")
    public Integer firstDay;

    @JSONField(name = "firstTime")
    public Integer firstTime;

    @JSONField(name = "lastLetter")
    public String lastLetter;


}
