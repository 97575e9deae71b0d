/*
 * Receives a bid reply that BidRequester.handleResponse parses with fastjson, mapping wire keys
 * such as seatbid, nurl and lurl onto these fields. Each seat bid holds a list of bids, and each
 * bid carries a price plus win-notice and loss URLs. The price stays a String, and any key absent
 * from the reply leaves its field null.
 */
package unnamed;

import java.util.List;

/**
 * 
 * 竟价响应
 */
public class BidResponse {

    @com.alibaba.fastjson.annotation.JSONField(name = "seatbid")
    public List<SeatBid> seatBids;

    @com.alibaba.fastjson.annotation.JSONField(name = "bidid")
    public String bidId;

    @com.alibaba.fastjson.annotation.JSONField(name = "nbr")
    public String noBidReason;

    /**
     * 竟价响应详细
     */
    public static class SeatBid {

        @com.alibaba.fastjson.annotation.JSONField(name = "bid")
        public List<Bid> bids;

        /**
         * 单个竞价详情
         */
        public static class Bid {

            @com.alibaba.fastjson.annotation.JSONField(name = "price")
            public String price;

            @com.alibaba.fastjson.annotation.JSONField(name = "nurl")
            public String winNoticeUrl;

            @com.alibaba.fastjson.annotation.JSONField(name = "lurl")
            public String lossUrl;
        }
    }
}
