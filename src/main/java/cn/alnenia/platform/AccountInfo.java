package cn.alnenia.platform;

/**
 * A saved account: user id, user name, nick name, the password encrypted with EvpUtil mode 2
 * (url) and the avatar. The account database reads it through the getters.
 */
public class AccountInfo {
    public int userId;
    public String userName;
    public String nickName;
    public String url;
    public String avatar;

    public AccountInfo(int userId, String userName, String nickName, String encPassword, String avatar) {
        this.userId = userId;
        this.userName = userName;
        this.nickName = nickName;
        this.url = encPassword;
        this.avatar = avatar;
    }

    public int getType() {
        return userId;
    }

    public String getPath() {
        return userName;
    }

    public String getNickname() {
        return nickName;
    }

    public String getAvatar() {
        return avatar;
    }
}
