package com.telmeno.core.adcore.ad.loader.config;

/**
 * The ad core's app-wide switches from the server: how bids are requested (JSON or protobuf,
 * custom CSJ bid, bid version) and the ecpm report.
 */
public class AppConfig {

    private static final AppConfig INSTANCE = new AppConfig();

    private boolean jsonBidRequest;
    private boolean customBid;
    private String bidVersion;
    private boolean ecpmReportEnabled;
    private Double ecpmValue;

    public static AppConfig getInstance() {
        return INSTANCE;
    }

    public boolean useJsonBidRequest() {
        return jsonBidRequest;
    }

    public boolean shouldUseCustomBid() {
        return customBid;
    }

    public String getBidVersion() {
        return bidVersion;
    }

    public static boolean isEcpmReportEnabled() {
        return INSTANCE.ecpmReportEnabled;
    }

    public static Double getEcpmValue() {
        return INSTANCE.ecpmValue;
    }
}
