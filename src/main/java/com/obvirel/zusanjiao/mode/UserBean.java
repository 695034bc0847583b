/*
 * Holds a login's token answer, with field names matching the OAuth token body's snake_case keys,
 * so a name-based JSON mapper can fill it without renaming. The nested User_infoBean carries the
 * user's profile. Both toString methods leave the tokens out; the nested one also omits phone and
 * avatar.
 */
package com.obvirel.zusanjiao.mode;

/**
 * The token answer of a login (SMS code, password or WeChat): the OAuth token body with the
 * signed-in user in user_info.
 */
public class UserBean {

    private String access_token;
    private String token_type;
    /**
     * Under OAuth it is traded for a new access token once the old one expires; toString leaves it
     * out like the access token.
     */
    private String refresh_token;
    /**
     * Lifetime of the access token in seconds from issue, so 43200 means twelve hours; a long, so
     * it reads 0 when unset.
     */
    private long expires_in;
    /**
     * Space-separated OAuth scope list, kept as sent and not split here.
     */
    private String scope;
    private User_infoBean user_info;

    public String getAccess_token() {
        return access_token;
    }

    public void setAccess_token(String access_token) {
        this.access_token = access_token;
    }

    public String getToken_type() {
        return token_type;
    }

    public void setToken_type(String token_type) {
        this.token_type = token_type;
    }

    public String getRefresh_token() {
        return refresh_token;
    }

    public void setRefresh_token(String refresh_token) {
        this.refresh_token = refresh_token;
    }

    public long getExpires_in() {
        return expires_in;
    }

    public void setExpires_in(long expires_in) {
        this.expires_in = expires_in;
    }

    public String getScope() {
        return scope;
    }

    public void setScope(String scope) {
        this.scope = scope;
    }

    public User_infoBean getUser_info() {
        return user_info;
    }

    public void setUser_info(User_infoBean user_info) {
        this.user_info = user_info;
    }

    /** For the log: leaves the tokens out. */
    @Override
    public String toString() {
        // user_info goes through User_infoBean.toString; string concatenation prints a null user
        // as "null".
        return "UserBean{token_type='" + token_type + "', expires_in=" + expires_in + ", user_info=" + user_info + "}";
    }

    /**
     * Static, so it can be created without an enclosing UserBean instance.
     */
    public static class User_infoBean {

        private String id;
        private String phone;
        private String avatar;
        private String nickname;
        private String username;

        public String getId() {
            return id;
        }

        public void setId(String id) {
            this.id = id;
        }

        public String getPhone() {
            return phone;
        }

        public void setPhone(String phone) {
            this.phone = phone;
        }

        public String getAvatar() {
            return avatar;
        }

        public void setAvatar(String avatar) {
            this.avatar = avatar;
        }

        public String getNickname() {
            return nickname;
        }

        public void setNickname(String nickname) {
            this.nickname = nickname;
        }

        public String getUsername() {
            return username;
        }

        public void setUsername(String username) {
            this.username = username;
        }

        @Override
        public String toString() {
            // Prints id, username and nickname only; phone and avatar are left out.
            return "{id='" + id + "', username='" + username + "', nickname='" + nickname + "'}";
        }
    }
}
