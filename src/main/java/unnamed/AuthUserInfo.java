package unnamed;

/**
 * The user profile a third-party sign-in (WeChat) hands back.
 */
public class AuthUserInfo {
    public String id;
    public String nickname;
    public String avatarUrl;
    public String mobile;
    public String birthday;
    public String address;
    public String gender;
    public String openId;
    public String unionId;
    public String accessToken;
    public String expiresIn;
}
