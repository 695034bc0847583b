/*
 * Holds the profile fields of one user as strings, with getters and setters and no logic. With no
 * toString of its own, logging it prints only Object's default class name and hash.
 */
package com.obvirel.zusanjiao.mode;

/**
 * The signed-in user's profile from /admin/user/info (the Me tab header).
 */
public class PersonalInfo_Bean {

    /**
     * Kept as a String, unlike the int ids of communities.
     */
    private String userId;
    private String nickname;
    private String username;
    private String avatar;
    /**
     * WeChat open id as text; null until set.
     */
    private String wxOpenid;
    /**
     * Phone as text, with no formatting applied.
     */
    private String phone;

    public String getUserId() {
        return userId;
    }

    public void setUserId(String userId) {
        this.userId = userId;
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

    public String getAvatar() {
        return avatar;
    }

    public void setAvatar(String avatar) {
        this.avatar = avatar;
    }

    public String getWxOpenid() {
        return wxOpenid;
    }

    public void setWxOpenid(String wxOpenid) {
        this.wxOpenid = wxOpenid;
    }

    public String getPhone() {
        return phone;
    }

    public void setPhone(String phone) {
        this.phone = phone;
    }
}
