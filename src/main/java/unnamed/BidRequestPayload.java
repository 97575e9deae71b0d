/*
 * Holds a bid request body for fastjson: an SDK token plus a list of ad slot entries, with JSON
 * keys fixed by the annotations.
 */
package unnamed;

import com.alibaba.fastjson.annotation.JSONField;

import java.util.List;

/**
 * 请求竞价体数据
 */
public class BidRequestPayload {
    /**
     * sdkToken
     */
    @JSONField(name = "sdkToken")
    public String sdkToken;
    /**
     * 广告识别信息
     */
    @JSONField(name = "adImpInfo")
    public List<AdImpInfo> adImpInfo;

    /**
     * One entry per ad slot; posId stays a string here.
     */
    public static class AdImpInfo {
        /**
         * 广告位识别信息
         */
        @JSONField(name = "posId")
        public String posId;
    }
}
