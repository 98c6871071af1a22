/*
 * Builds a profile from the server's user JSON in one pass, encrypting any password with EvpUtil
 * mode 2 before it is stored, and decrypts it again only when getPassword is called.
 */
package cn.alnenia.platform;

import cn.alnenia.platform.util.EvpUtil;

import org.json.JSONObject;

/**
 * The logged-in user from the server's "user" object: UserID, UserName, NickName, Avatar, Status
 * (bit 1: guest account) and Password (sent back for guest accounts; kept encrypted, mode 2).
 */
public class UserProfile {
    public String encryptedPassword;
    private int userId;
    private String userName;
    private String nickName;
    private String avatar;
    private int status;

    public static UserProfile fromJson(JSONObject json) {
        if (json == null) {
            return null;
        }
        UserProfile profile = new UserProfile();
        // Missing keys are not errors: optInt gives 0 and optString gives "", so any non-null
        // input yields a profile.
        profile.userId = json.optInt("UserID");
        profile.userName = json.optString("UserName");
        profile.nickName = json.optString("NickName");
        profile.avatar = json.optString("Avatar");
        profile.status = json.optInt("Status");
        String password = json.optString("Password");
        // An empty or absent password leaves encryptedPassword null, which getPassword turns into
        // null rather than an empty string.
        if (password.length() > 0) {
            profile.encryptedPassword = EvpUtil.encrypt(2, password);
        }
        return profile;
    }

    public boolean isStatusFlagSet() {
        // Tests only the lowest bit: status 3 or 1 gives true, status 2 or 0 gives false.
        return (status & 1) != 0;
    }

    public int getUserId() {
        return userId;
    }

    public String getUserName() {
        return userName;
    }

    public String getNickName() {
        return nickName;
    }

    public String getAvatar() {
        return avatar;
    }

    public String getPassword() {
        return encryptedPassword == null ? null : EvpUtil.decrypt(2, encryptedPassword);
    }
}
