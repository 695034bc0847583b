/*
 * Plain getter/setter holder for one community: its id, name, address, phone, nickname and avatar
 * strings, and a nested list of notice entries held as NoticeListBean.
 */
package com.obvirel.zusanjiao.mode;

import java.util.List;

/**
 * A community's property office and its notice board (/community/community/nearby).
 */
public class CommunityBean {

    /**
     * An int, so it reads 0 when never set.
     */
    private int communityId;
    private String name;
    private String address;
    /**
     * Held as text, which keeps leading zeros and symbols that a number type would drop.
     */
    private String phone;
    private String nickname;
    private String avatar;
    /**
     * Null until set; nothing here turns it into an empty list.
     */
    private List<NoticeListBean> noticeList;

    public int getCommunityId() {
        return communityId;
    }

    public void setCommunityId(int communityId) {
        this.communityId = communityId;
    }

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public String getAddress() {
        return address;
    }

    public void setAddress(String address) {
        this.address = address;
    }

    public String getPhone() {
        return phone;
    }

    public void setPhone(String phone) {
        this.phone = phone;
    }

    public String getNickname() {
        return nickname;
    }

    public void setNickname(String nickname) {
        this.nickname = nickname;
    }

    public String getAvatar() {
        return avatar;
    }

    public void setAvatar(String avatar) {
        this.avatar = avatar;
    }

    public List<NoticeListBean> getNoticeList() {
        return noticeList;
    }

    public void setNoticeList(List<NoticeListBean> noticeList) {
        this.noticeList = noticeList;
    }

    /**
     * A notice: a part-time job post of the community; top "1" is 置顶, "0" 最新.
     */
    public static class NoticeListBean {

        /**
         * A text id, unlike the int communityId of the outer class.
         */
        private String recruitmentId;
        private String title;
        /**
         * A string flag, so compare it as "1" or "0" text; any other value, or null, matches
         * neither.
         */
        private String top;

        public String getRecruitmentId() {
            return recruitmentId;
        }

        public void setRecruitmentId(String recruitmentId) {
            this.recruitmentId = recruitmentId;
        }

        public String getTitle() {
            return title;
        }

        public void setTitle(String title) {
            this.title = title;
        }

        public String getTop() {
            return top;
        }

        public void setTop(String top) {
            this.top = top;
        }
    }
}
