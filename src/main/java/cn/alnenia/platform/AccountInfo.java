/*
 * Holds one saved account's fields, filled once by the constructor; the fields are public, so they
 * can be read or changed directly as well as through the getters.
 */
package cn.alnenia.platform;

/**
 * A saved account: user id, user name, nick name, the password encrypted with EvpUtil mode 2
 * (encryptedPassword) and the avatar. The account database reads it through the getters.
 */
public class AccountInfo {
    public int userId;
    public String userName;
    public String nickName;
    public String encryptedPassword;
    public String avatar;

    /**
     * encPassword is stored exactly as passed; the constructor does not encrypt it, so callers
     * hand in the already encrypted text.
     */
    public AccountInfo(int userId, String userName, String nickName, String encPassword, String avatar) {
        this.userId = userId;
        this.userName = userName;
        this.nickName = nickName;
        this.encryptedPassword = encPassword;
        this.avatar = avatar;
    }

    public int getUserId() {
        return userId;
    }

    public String getUserName() {
        return userName;
    }

    public String getNickname() {
        return nickName;
    }

    public String getAvatar() {
        return avatar;
    }
}
