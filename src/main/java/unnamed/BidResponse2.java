/*
 * fastjson-mapped bid response: a token, a no-bid reason, and seat bids that each hold bids with a
 * price and win and loss notice URLs.
 */
package unnamed;

import com.alibaba.fastjson.annotation.JSONField;

import java.util.List;

public class BidResponse2 {
    @JSONField(name = "seatbid")
    public List<SeatBid> seatBids;
    @JSONField(name = "token")
    public String token;
    @JSONField(name = "nbr")
    public String noBidReason;
    public static class SeatBid{
        public static class Bid{
            /**
             * The price is a String, so callers must parse it before they compare amounts.
             */
            @JSONField(name = "price")
            public String price;
            @JSONField(name = "nurl")
            public String winNoticeUrl;
            @JSONField(name = "lurl")
            public String lossNoticeUrl;
        }
        @JSONField(name = "bid")
        public List<Bid> bids;
    }
}
