/*
 * Builds the web addresses and navigation calls the app uses, from string constants decoded by
 * StringDecoder. Most getters read NetworkConfig.getDeviceId for the AppContext context, append
 * one of the static path fields plus any arguments, percent-encode that text with URLEncoder and
 * put a decoded host string in front. Some variants also append the whole address a second time,
 * encoded again, and a few choose their text by NetworkConfig.isConnected. The open methods return
 * nothing: they hand a route to ARouter or a plain address to UrlLauncher. The fields are final
 * and set once when the class loads, while NetworkConfig is read again on each call.
 */
package unnamed;

import android.net.Uri;
import android.text.TextUtils;
import android.util.Log;

import com.alibaba.android.arouter.launcher.ARouter;
import com.syvetor.basis.net.NetworkConfig;
import com.syvetor.basis.utils.AppContext;
import com.syvetor.basis.utils.UrlLauncher;
import com.syvetor.vipgift.StringDecoder;

import java.io.UnsupportedEncodingException;
import java.net.URLEncoder;

public class ApiUrls {

    /**
     * Each path constant is decoded once, in declaration order, during class initialization.
     * Public ones are read directly by other classes, so changing one of those can affect code
     * outside this class.
     */
    public static final String basePath = StringDecoder.decode(new byte[]{}, new byte[]{});

    private static final String pathExtra = StringDecoder.decode(new byte[]{}, new byte[]{});

    private static final String pathLogged = StringDecoder.decode(new byte[]{}, new byte[]{});


    private static final String pathOther = StringDecoder.decode(new byte[]{}, new byte[]{});

    private static final String pathHome = StringDecoder.decode(new byte[]{}, new byte[]{});

    private static final String pathUserAgreement = StringDecoder.decode(new byte[]{}, new byte[]{});

    private static final String pathPrivacy = StringDecoder.decode(new byte[]{}, new byte[]{});

    private static final String pathWeb = StringDecoder.decode(new byte[]{}, new byte[]{});

    private static final String pathFeedback = StringDecoder.decode(new byte[]{}, new byte[]{});

    private static final String pathSigned = StringDecoder.decode(new byte[]{}, new byte[]{});

    public static final String pathVersion = StringDecoder.decode(new byte[]{}, new byte[]{});

    private static final String pathCurrent = StringDecoder.decode(new byte[]{}, new byte[]{});

    private static final String pathEncoded = StringDecoder.decode(new byte[]{}, new byte[]{});

    private static final String pathRedirect = StringDecoder.decode(new byte[]{}, new byte[]{});

    private static final String pathPlay = StringDecoder.decode(new byte[]{}, new byte[]{});
    private static final String pathShare = StringDecoder.decode(new byte[]{}, new byte[]{});

    private static final String pathPrice = StringDecoder.decode(new byte[]{}, new byte[]{});

    public static final String pathOrder = StringDecoder.decode(new byte[]{},new byte[]{});

    public static final String pathAd = StringDecoder.decode(new byte[]{},new byte[]{});

    public static final String pathMember = StringDecoder.decode(new byte[]{},new byte[]{});

    public static final String pathVip = StringDecoder.decode(new byte[]{},new byte[]{});

    public static final String pathRank = StringDecoder.decode(new byte[]{},new byte[]{});

    public static final String pathBanner = StringDecoder.decode(new byte[]{},new byte[]{});
    public static final String pathNotice = StringDecoder.decode(new byte[]{},new byte[]{});

    public static final String pathSettings = StringDecoder.decode(new byte[]{},new byte[]{});
    public static final String pathHelp = StringDecoder.decode(new byte[]{},new byte[]{});
    public static final String pathCoupon = StringDecoder.decode(new byte[]{},new byte[]{});
    public static final String pathList = StringDecoder.decode(new byte[]{},new byte[]{});
    public static final String pathProfile = StringDecoder.decode(new byte[]{},new byte[]{});
    public static final String pathSupport = StringDecoder.decode(new byte[]{},new byte[]{});
    public static final String pathGoods = StringDecoder.decode(new byte[]{},new byte[]{});
    public static final String pathCategory = StringDecoder.decode(new byte[]{},new byte[]{});
    public static final String pathSearch = StringDecoder.decode(new byte[]{},new byte[]{});
    public static final String pathAux = StringDecoder.decode(new byte[]{},new byte[]{});
    public static final String pathPage = StringDecoder.decode(new byte[]{},new byte[]{});
    /**
     * Also used by isUrlMatch as a substring test, so changing this value changes both the topic
     * address and that match.
     */
    public static final String pathTopic = StringDecoder.decode(new byte[]{},new byte[]{});
    private static final String pathRecommend = StringDecoder.decode(new byte[]{},new byte[]{});
    public static final String pathService = StringDecoder.decode(new byte[]{},new byte[]{});

    private static final String pathContact = StringDecoder.decode(new byte[]{},new byte[]{});
    private static final String pathOrderDetail = StringDecoder.decode(new byte[]{},new byte[]{});
    private static final String pathFavorite = StringDecoder.decode(new byte[]{},new byte[]{});
    /**
     * Used only by getPrefixedUrl, which does not encode it.
     */
    private static final String pathPrefix = StringDecoder.decode(new byte[]{},new byte[]{});
    private static final String pathShareLink = StringDecoder.decode(new byte[]{},new byte[]{});


    // Picks one of two values depending on the configured base address.
    public static String getNetworkStatusUrl() {
        // equals is an exact, case-sensitive comparison: any other value, even one that differs
        // only in case, takes the second branch.
        return NetworkConfig.getDeviceId(AppContext.getContext()).equals(StringDecoder.decode(new byte[]{}, new byte[]{}))
                ? StringDecoder.decode(new byte[]{}, new byte[]{})
                : StringDecoder.decode(new byte[]{}, new byte[]{});
    }

    public static String getConnectionUrl() {
        // Checked on every call, so the result follows the connection state at call time, not at
        // class load.
        if (NetworkConfig.isConnected()) {
            return StringDecoder.decode(new byte[]{}, new byte[]{});
        } else {
            return StringDecoder.decode(new byte[]{}, new byte[]{});
        }
    }

    public static String getProfileUrl() {
        // The device part and the path are encoded as one unit, so characters such as '/', ':',
        // '?', '=' and '&' become %2F, %3A, %3F, %3D and %26. The whole target then sits after the
        // host string as a single escaped value.
        return StringDecoder.decode(new byte[]{}, new byte[]{}) + URLEncoder.encode(NetworkConfig.getDeviceId(AppContext.getContext()) + pathProfile);
    }

    public static String getOrderUrl() {
        return StringDecoder.decode(new byte[]{}, new byte[]{}) + URLEncoder.encode(NetworkConfig.getDeviceId(AppContext.getContext()) + pathOrder);
    }

    public static String getLoggedUrl() {
        String url = StringDecoder.decode(new byte[]{}, new byte[]{});
        // The address logged at error level on the next line is built the same way as the return
        // value.
        String urlStr = NetworkConfig.getDeviceId(AppContext.getContext()) + pathLogged;
        Log.e(StringDecoder.decode(new byte[]{},new byte[]{}),StringDecoder.decode(new byte[]{}, new byte[]{}) + url + URLEncoder.encode(urlStr));
        return url + URLEncoder.encode(urlStr);
    }

    public static String getFeedbackUrl() {
        return StringDecoder.decode(new byte[]{}, new byte[]{}) + URLEncoder.encode(NetworkConfig.getDeviceId(AppContext.getContext()) + pathFeedback);
    }

    /**
     * The int is appended as decimal digits after a decoded separator. For example, type 3 adds
     * "3", and URLEncoder leaves digits unchanged.
     */
    public static String getVersionUrl(int type) {
        return StringDecoder.decode(new byte[]{}, new byte[]{}) + URLEncoder.encode(NetworkConfig.getDeviceId(AppContext.getContext()) + pathVersion + StringDecoder.decode(new byte[]{}, new byte[]{}) + type);
    }

    public static String getSignedUrl(int versionId) {
        String url = StringDecoder.decode(new byte[]{}, new byte[]{});
        String urlStr = NetworkConfig.getDeviceId(AppContext.getContext()) + pathSigned + StringDecoder.decode(new byte[]{}, new byte[]{}) + versionId;
        // This suffix holds the host and target joined unencoded, then encoded once. The result
        // therefore carries the same target twice: once as the encoded path after the host, and
        // once as a full encoded address at the end.
        String path = StringDecoder.decode(new byte[]{}, new byte[]{}) + URLEncoder.encode(url + urlStr);
        return url + URLEncoder.encode(urlStr) + path;
    }

    /**
     * Built exactly like getSignedUrl, also from pathSigned and versionId, with the host and
     * separator strings decoded here.
     */
    public static String getTokenUrl(int versionId) {
        String url = StringDecoder.decode(new byte[]{}, new byte[]{});
        String urlStr = NetworkConfig.getDeviceId(AppContext.getContext()) + pathSigned + StringDecoder.decode(new byte[]{}, new byte[]{}) + versionId;
        String path = StringDecoder.decode(new byte[]{}, new byte[]{}) + URLEncoder.encode(url + urlStr);
        return url + URLEncoder.encode(urlStr) + path;
    }

    public static String getHomeUrl() {
        return StringDecoder.decode(new byte[]{}, new byte[]{}) + URLEncoder.encode(NetworkConfig.getDeviceId(AppContext.getContext()) + pathHome);
    }

    public static String getEncodedCurrentUrl() {
        // Encodes the raw address from getCurrentUrl, so both methods must change together.
        return StringDecoder.decode(new byte[]{}, new byte[]{}) + URLEncoder.encode(getCurrentUrl());
    }

    /**
     * Returns the address without encoding, for callers that need it in its raw form.
     */
    public static String getCurrentUrl() {
        return NetworkConfig.getDeviceId(AppContext.getContext()) + pathCurrent;
    }

    public static String getEncodedUrl() {
        String host = StringDecoder.decode(new byte[]{}, new byte[]{});
        String encodedUrl = null;
        try {
            // Only this charset-taking overload of URLEncoder.encode declares
            // UnsupportedEncodingException, which is why the try block is needed.
            encodedUrl = URLEncoder.encode(NetworkConfig.getDeviceId(AppContext.getContext()) + pathEncoded, StringDecoder.decode(new byte[]{}, new byte[]{}));
        } catch (UnsupportedEncodingException e) {
            // If encoding fails, encodedUrl stays null, and string concatenation turns the result
            // into the host followed by the text "null".
            e.printStackTrace();
        }
        return host + encodedUrl;
    }

    public static String getRedirectUrl() {
        // AppPaths.APP_PARAM goes inside the encoded part, so its own separators are escaped along
        // with the path.
        return StringDecoder.decode(new byte[]{}, new byte[]{}) + URLEncoder.encode(NetworkConfig.getDeviceId(AppContext.getContext()) + pathRedirect + AppPaths.APP_PARAM);
    }

    public static String getFixedPageUrl() {
        // Unlike its neighbours, this target does not use getDeviceId. The text around APP_PARAM
        // comes wholly from decoded constants.
        return StringDecoder.decode(new byte[]{}, new byte[]{}) + URLEncoder.encode(
                StringDecoder.decode(new byte[]{}, new byte[]{}) + AppPaths.APP_PARAM + StringDecoder.decode(new byte[]{}, new byte[]{}));
    }

    public static String getShareUrl() {
        return StringDecoder.decode(new byte[]{}, new byte[]{}) + URLEncoder.encode(NetworkConfig.getDeviceId(AppContext.getContext()) + pathShare);
    }

    public static String getPriceUrl(double weight) {
        // The double goes through Double.toString: 2.5 gives "2.5", 2 gives "2.0", and 10000000
        // gives "1.0E7".
        return StringDecoder.decode(new byte[]{}, new byte[]{}) + URLEncoder.encode(NetworkConfig.getDeviceId(AppContext.getContext()) + pathPrice + weight);
    }

    public static String getUserAgreementUrl() {
        return StringDecoder.decode(new byte[]{}, new byte[]{}) + URLEncoder.encode(NetworkConfig.getDeviceId(AppContext.getContext()) + pathUserAgreement);
    }

    public static String getPrivacyUrl() {
        return StringDecoder.decode(new byte[]{}, new byte[]{}) + URLEncoder.encode(NetworkConfig.getDeviceId(AppContext.getContext()) + pathPrivacy);
    }

    public static String getWebUrl(String url,int openWay){
        // StringBuffer starts with the decoded host. The url argument is appended unencoded, so it
        // must already be valid at that point.
        StringBuffer wb = new StringBuffer(StringDecoder.decode(new byte[]{},new byte[]{}));
        // openWay follows pathWeb with no separator. For example, 2 adds the digit "2".
        String urlStr = NetworkConfig.getDeviceId(AppContext.getContext())+pathWeb+openWay;
        wb.append(url)
                .append(StringDecoder.decode(new byte[]{},new byte[]{}))
                .append(StringDecoder.decode(new byte[]{}, new byte[]{}))
                .append(URLEncoder.encode(urlStr));
        return wb.toString();
    }
    public static String getPlayUrl(String url,int projectId,int versionId,boolean hasPrize) {
        String host = StringDecoder.decode(new byte[]{}, new byte[]{});
        StringBuffer wb = new StringBuffer();
        // The url argument is escaped only as part of this whole string, never on its own. The int
        // values become decimal digits and hasPrize becomes "true" or "false".
        String urlStr = wb.append(NetworkConfig.getDeviceId(AppContext.getContext())).append(pathPlay).append(StringDecoder.decode(new byte[]{},new byte[]{}))
                .append(url).append(StringDecoder.decode(new byte[]{},new byte[]{})).append(projectId)
                .append(StringDecoder.decode(new byte[]{},new byte[]{})).append(versionId)
                .append(StringDecoder.decode(new byte[]{},new byte[]{})).append(hasPrize).toString();
        return  new StringBuffer(host).append(URLEncoder.encode(urlStr)).toString();
    }

    public static String getLocationUrl(String url,double longitude,double latitude,boolean hasPrize) {
        String host = StringDecoder.decode(new byte[]{}, new byte[]{});
        StringBuffer wb = new StringBuffer();
        // Same layout as getPlayUrl, including pathPlay, but with two doubles. For example, -33.9
        // gives "-33.9", and URLEncoder leaves '-' and '.' unchanged.
        String urlStr = wb.append(NetworkConfig.getDeviceId(AppContext.getContext())).append(pathPlay).append(StringDecoder.decode(new byte[]{},new byte[]{}))
                .append(url).append(StringDecoder.decode(new byte[]{},new byte[]{})).append(longitude)
                .append(StringDecoder.decode(new byte[]{},new byte[]{})).append(latitude)
                .append(StringDecoder.decode(new byte[]{},new byte[]{})).append(hasPrize).toString();
        return  new StringBuffer(host).append(URLEncoder.encode(urlStr)).toString();
    }


    public static String getAdUrl(){
        return StringDecoder.decode(new byte[]{}, new byte[]{})+ URLEncoder.encode(NetworkConfig.getDeviceId(AppContext.getContext())+pathAd);
    }

    public static String getMemberUrl(){
        return StringDecoder.decode(new byte[]{}, new byte[]{})+URLEncoder.encode(NetworkConfig.getDeviceId(AppContext.getContext())+pathMember);
    }
    public static String getVipUrl(){
        return StringDecoder.decode(new byte[]{}, new byte[]{})+URLEncoder.encode(NetworkConfig.getDeviceId(AppContext.getContext())+pathVip);
    }

    public static String getRankUrl(){
        return StringDecoder.decode(new byte[]{}, new byte[]{})+URLEncoder.encode(NetworkConfig.getDeviceId(AppContext.getContext())+pathRank);
    }

    public static String getBannerUrl(){
        return StringDecoder.decode(new byte[]{},new byte[]{})+URLEncoder.encode(NetworkConfig.getDeviceId(AppContext.getContext())+pathBanner);
    }

    public static String getNoticeUrl(){
        return StringDecoder.decode(new byte[]{},new byte[]{})+URLEncoder.encode(NetworkConfig.getDeviceId(AppContext.getContext())+pathNotice);
    }

    public static String getSettingsUrl(){
        return StringDecoder.decode(new byte[]{},new byte[]{})+URLEncoder.encode(NetworkConfig.getDeviceId(AppContext.getContext())+pathSettings);
    }

    public static String getDetailUrl(String num){
        // Built from pathRank plus a decoded separator and num. A null num becomes the text "null"
        // through string concatenation.
        return StringDecoder.decode(new byte[]{},new byte[]{})+URLEncoder.encode(NetworkConfig.getDeviceId(AppContext.getContext())+pathRank+StringDecoder.decode(new byte[]{},new byte[]{})+num);
    }

    public static String getCouponUrl(){
        return StringDecoder.decode(new byte[]{},new byte[]{})+ URLEncoder.encode(NetworkConfig.getDeviceId(AppContext.getContext())+pathCoupon);
    }

    public static String getCouponDetailUrl(String id){
        // id is added after the decoded separator with no check, so a null id becomes "null".
        return StringDecoder.decode(new byte[]{},new byte[]{})+ URLEncoder.encode(NetworkConfig.getDeviceId(AppContext.getContext())+pathCoupon+StringDecoder.decode(new byte[]{},new byte[]{})+id);
    }

    public static String getHelpUrl(){
        return StringDecoder.decode(new byte[]{},new byte[]{})+URLEncoder.encode(NetworkConfig.getDeviceId(AppContext.getContext())+pathHelp);
    }

    public static String getListUrl(int cateId, boolean sort) {
        // The boolean is sent as a digit. For example, cateId 5 with sort true ends in "5", a
        // separator, then "1"; sort false gives "0".
        return StringDecoder.decode(new byte[]{},new byte[]{})+ URLEncoder.encode(NetworkConfig.getDeviceId(AppContext.getContext())+pathList+StringDecoder.decode(new byte[]{},new byte[]{})+cateId+StringDecoder.decode(new byte[]{},new byte[]{})+(sort?1:0));
    }

    public static String getSupportUrl() {
        return StringDecoder.decode(new byte[]{},new byte[]{}) + URLEncoder.encode(NetworkConfig.getDeviceId(AppContext.getContext())+pathSupport);
    }

    public static String getSearchUrl(String keyword) {
        // The keyword is encoded together with the rest, so "red shoe" becomes "red+shoe" inside
        // the value.
        return StringDecoder.decode(new byte[]{},new byte[]{})
                +URLEncoder.encode(NetworkConfig.getDeviceId(AppContext.getContext())+pathSearch+keyword);
    }

    public static String getCategoryUrl(String tab) {
        return StringDecoder.decode(new byte[]{},new byte[]{})+URLEncoder.encode(NetworkConfig.getDeviceId(AppContext.getContext())+pathCategory+tab);
    }

    public static String getGoodsUrl(int type) {
        return StringDecoder.decode(new byte[]{},new byte[]{}) + URLEncoder.encode(NetworkConfig.getDeviceId(AppContext.getContext())+pathGoods+type);
    }

    public static String getLandingUrl(){
        String host = StringDecoder.decode(new byte[]{},new byte[]{});
        String url= null;
        // Both branches put the same decoded host in front and differ only in the decoded target
        // chosen by isConnected.
        if(NetworkConfig.isConnected()){
            url = StringDecoder.decode(new byte[]{},new byte[]{});
           return host + URLEncoder.encode(url);
        }else{
            url = StringDecoder.decode(new byte[]{},new byte[]{});
            return host +URLEncoder.encode(url);
        }
    }

    public static String getDefaultPageUrl(){
        // Passing null takes the isEmpty branch of getPageUrl, which leaves out the page id
        // segment.
        return getPageUrl(null);
    }
    public static String getPageUrl(String pageId) {
        String url;
        // TextUtils.isEmpty is true for both null and "", so either gives the address without an
        // id.
        if(TextUtils.isEmpty(pageId))
            url = URLEncoder.encode(NetworkConfig.getDeviceId(AppContext.getContext())+pathPage);
        else{
           url= URLEncoder.encode(NetworkConfig.getDeviceId(AppContext.getContext())+pathPage+StringDecoder.decode(new byte[]{},new byte[]{})+pageId);
        }
        // The encoded url is passed as a format argument, not as part of the pattern, so its %
        // escapes are not read as format specifiers.
        String host = String.format(StringDecoder.decode(new byte[]{}, new byte[]{}),url);
        // host already holds escapes, so encoding it again doubles them. For example, %2F becomes
        // %252F.
        String encodedUrl = StringDecoder.decode(new byte[]{}, new byte[]{}) + URLEncoder.encode(host);
        // The returned text is the formatted address followed by a second copy of itself, encoded
        // again.
        return host + encodedUrl;
    }

    public static String getTopicUrl() {
        return StringDecoder.decode(new byte[]{},new byte[]{}) + URLEncoder.encode(NetworkConfig.getDeviceId(AppContext.getContext())+pathTopic);
    }

    public static void openPageWithIds(int first, int second){
        // ARouter builds the decoded route, attaches first and second as two int extras and starts
        // the navigation. Nothing is returned.
        ARouter.getInstance().build(StringDecoder.decode(new byte[]{},new byte[]{}))
                .withInt(StringDecoder.decode(new byte[]{},new byte[]{}), first)
                .withInt(StringDecoder.decode(new byte[]{},new byte[]{}),second)
                .navigation();
    }

    public static String getRecommendUrl() {
        return StringDecoder.decode(new byte[]{},new byte[]{}) + URLEncoder.encode(NetworkConfig.getDeviceId(AppContext.getContext())+pathRecommend);
    }

    public static String getServiceUrl(){
        String host = StringDecoder.decode(new byte[]{},new byte[]{});
        String url = NetworkConfig.getDeviceId(AppContext.getContext())+pathService;
        // Same pattern as getSignedUrl: the encoded path after the host, then the full
        // host-plus-path address encoded once more.
        String encodedUrl = StringDecoder.decode(new byte[]{}, new byte[]{}) + URLEncoder.encode(host+url);
        return host + URLEncoder.encode(url) + encodedUrl;
    }

    public static String getContactUrl(){
        String host = StringDecoder.decode(new byte[]{},new byte[]{});
        String url = NetworkConfig.getDeviceId(AppContext.getContext())+pathContact;
        // Same construction as getServiceUrl, with pathContact in place of pathService.
        String encodedUrl = StringDecoder.decode(new byte[]{}, new byte[]{}) + URLEncoder.encode(host+url);
        return host + URLEncoder.encode(url) + encodedUrl;
    }

    public static String getOrderDetailUrl(String tradeNum, String platform){
        // platform comes before tradeNum in the built path, the reverse of the parameter order.
        return StringDecoder.decode(new byte[]{},new byte[]{}) + URLEncoder.encode(NetworkConfig.getDeviceId(AppContext.getContext())+pathOrderDetail+StringDecoder.decode(new byte[]{},new byte[]{})+platform+StringDecoder.decode(new byte[]{},new byte[]{})+tradeNum);
    }

    public static String getFavoriteUrl() {
        return StringDecoder.decode(new byte[]{},new byte[]{}) + URLEncoder.encode(NetworkConfig.getDeviceId(AppContext.getContext())+pathFavorite);
    }

    public static void openRoutePage(String href) {
        // The three boolean extras are fixed here, and only href varies between calls.
        ARouter.getInstance().build(StringDecoder.decode(new byte[]{},new byte[]{}))
                .withBoolean(StringDecoder.decode(new byte[]{},new byte[]{}), true)
                .withBoolean(StringDecoder.decode(new byte[]{},new byte[]{}),false)
                .withBoolean(StringDecoder.decode(new byte[]{},new byte[]{}),true)
                .withString(StringDecoder.decode(new byte[]{},new byte[]{}),href)
                .navigation();
    }

    public static boolean isUrlMatch(String shareUrl){
        // Matches pathTopic anywhere in the string, not only as a prefix. A null shareUrl throws
        // NullPointerException from contains.
        return shareUrl.contains(pathTopic);
    }

    public static String getPrefixedUrl(String path) {
        // Nothing here is encoded, and path is appended as given.
        return NetworkConfig.getDeviceId(AppContext.getContext())+pathPrefix+path;
    }

    public static String getShareLink(String shareUserCode,String shareUrl,long timeStamp){
        // Uri.encode turns a space into %20, where URLEncoder uses '+'. It also encodes the whole
        // formatted string, including shareUrl and timeStamp, in one pass.
        return StringDecoder.decode(new byte[]{}, new byte[]{}) + Uri.encode(String.format(
                StringDecoder.decode(new byte[]{}, new byte[]{}),
                NetworkConfig.getDeviceId(AppContext.getContext()), pathShareLink, shareUserCode, shareUrl, timeStamp));
    }

    public static String getFeedbackUrlAlt() {
        return StringDecoder.decode(new byte[]{}, new byte[]{}) + URLEncoder.encode(NetworkConfig.getDeviceId(AppContext.getContext()) + pathHome);
    }

    public static String getSubscribeUrl() {
        // The path suffix is decoded inline here instead of coming from a field.
        return StringDecoder.decode(new byte[]{}, new byte[]{}) + URLEncoder.encode(NetworkConfig.getDeviceId(AppContext.getContext())+StringDecoder.decode(new byte[]{},new byte[]{}));
    }

    public static void openWebPage() {
        // The address is passed unencoded. Casting null to String gives the second argument a
        // definite type for choosing the openUrl overload.
        String url = NetworkConfig.getDeviceId(AppContext.getContext())+StringDecoder.decode(new byte[]{},new byte[]{});
        UrlLauncher.openUrl(url,(String) null);
    }

    public static void openSplashPage() {
        // Same steps as openWebPage, with a different decoded suffix.
        String url = NetworkConfig.getDeviceId(AppContext.getContext())+StringDecoder.decode(new byte[]{},new byte[]{});
        UrlLauncher.openUrl(url,(String) null);
    }

    public static void openHomePage() {
        // Same steps as openWebPage, with a different decoded suffix.
        String url = NetworkConfig.getDeviceId(AppContext.getContext())+StringDecoder.decode(new byte[]{},new byte[]{});
        UrlLauncher.openUrl(url,(String) null);
    }
}
