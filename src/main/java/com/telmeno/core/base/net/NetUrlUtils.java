package com.telmeno.core.base.net;

import com.syvetor.basis.net.ApiEnvManager;

/**
 * Builds request URLs: the host the app is set to (ApiEnvManager's base URL setting), a service path and a path.
 */
public final class NetUrlUtils {

    private NetUrlUtils() {
    }

    /** The host from the base URL setting. */
    public static String getHost() {
        return ApiEnvManager.getInstance().getBaseUrl();
    }

    /** host + service path + path, with one slash between parts. */
    public static String buildUrl(String host, String servicePath, String path) {
        return join(join(host, servicePath), path);
    }

    /** base + endpoint + path; an empty base stands for the host setting. */
    public static String getUrl(String baseUrl, String endpoint, String path) {
        return buildUrl(baseUrl == null || baseUrl.isEmpty() ? getHost() : baseUrl, endpoint, path);
    }

    private static String join(String left, String right) {
        if (left == null || left.isEmpty()) {
            return right == null ? "" : right;
        }
        if (right == null || right.isEmpty()) {
            return left;
        }
        boolean slashLeft = left.endsWith("/");
        boolean slashRight = right.startsWith("/");
        if (slashLeft && slashRight) {
            return left + right.substring(1);
        }
        return slashLeft || slashRight ? left + right : left + "/" + right;
    }
}
