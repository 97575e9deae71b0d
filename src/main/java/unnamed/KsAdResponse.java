/*
 * Plain data holder that a JSON library fills by matching the @JSONField names. It maps a request
 * id plus a nested origin response that carries the result fields and a list of bids.
 */
package unnamed;

import com.alibaba.fastjson.annotation.JSONField;

import java.util.List;

public class KsAdResponse {

	@JSONField(name = "requestId")
	public String requestId;
	@JSONField(name = "ksOriginResponse")
	public OriginResponse ksOriginResponse;

	public static class OriginResponse {

		@JSONField(name = "llsid")
		public String llsid;
		@JSONField(name = "errorMsg")
		public String errorMsg;
		@JSONField(name = "result")
		public String result;
		@JSONField(name = "impAdInfo")
		public String impAdInfo;
		@JSONField(name = "egid")
		public String egid;
		@JSONField(name = "cookie")
		public String cookie;
		/**
		 * The list stays null when the payload has no adBids. Each bid holds ecpm and bidEcpm as
		 * strings, so callers must parse the prices themselves.
		 */
		@JSONField(name = "adBids")
		public List<AdBid> adBids;
		@JSONField(name = "extra")
		public String extra;

		public static class AdBid {

			@JSONField(name = "creativeId")
			public String creativeId;
			@JSONField(name = "ecpm")
			public String ecpm;
			@JSONField(name = "bidEcpm")
			public String bidEcpm;
			@JSONField(name = "winNoticeUrl")
			public String winNoticeUrl;
			@JSONField(name = "lossNoticeUrl")
			public String lossNoticeUrl;
		}
	}
}
