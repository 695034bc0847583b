/*
 * Holds server endpoints and device file paths as string constants, all fixed when the class first
 * loads. Most endpoints are BASE_URL plus a path, so they move together with it; the few absolute
 * addresses and the storage paths do not follow it. Constants ending in "/" stop at a path
 * boundary, so whatever a caller appends becomes the next path segment.
 */
package com.obvirel.zusanjiao.config;

import android.os.Environment;

/**
 * BASE_URL is read once during static initialization, so the property must be set before UrlConfig
 * is first used; later changes reach neither it nor the endpoints built from it. Because it is the
 * result of a method call it is not a compile-time constant, so other classes read it at run time
 * rather than inlining it.
 */
public class UrlConfig {

    /**
     * Every endpoint below that starts with BASE_URL changes with it. The system property
     * zusanjiao.base_url points runs and tests at another server.
     */
    public static final String BASE_URL = System.getProperty("zusanjiao.base_url", "https://api.rental.example"); //生产环境

    /**
     * Already carries a query, as do CODE_LOGIN, PWD_LOGIN and UPDATE_TOKEN, so any further
     * parameter joins with "&" rather than "?".
     */
    public static final String WECHA_LOGIN = BASE_URL +"/auth/social/token/wx?grant_type=social"; //微信登陆

    public static final String BIND_WECHAT = BASE_URL +"/admin/social/bind/wx/"; //绑定微信

    public static final String CODE_LOGIN = BASE_URL + "/auth/social/token/sms?grant_type=social"; //验证码登陆

    public static final String PWD_LOGIN = BASE_URL + "/auth/oauth/token?grant_type=password"; //密码登陆

    public static final String BIND_PHONE = BASE_URL + "/admin/user/bindMobile"; //绑定手机号 + 更改手机号

    public static final String FOREGT_PWD = BASE_URL + "/admin/user/forgetPwd"; //忘记密码

    public static final String USERINFO = BASE_URL + "/admin/user/info"; //根据token 获取用户信息

    public static final String REGISTER_USER = BASE_URL + "/admin/user/register"; //注册

    public static final String UPDATE_USERINFO = BASE_URL + "/admin/user/tenant/editUserInfo"; //修改用户信息

    public static final String EXITE_LOGIN = BASE_URL + "/auth/token/logout"; //退出登陆

    public static final String UPDATE_TOKEN = BASE_URL + "/auth/oauth/token?grant_type=refresh_token"; //重置当前登陆用户Toekn

    public static final String COMMUNITY_LIST = BASE_URL + "/community/community/list"; //小区频道

    public static final String HOUSE_DETAIL = BASE_URL + "/community/hous/detail"; //房源详情

    public static final String HOUSE_JIAJU_DETAIL = BASE_URL + "/community/hous/furniture/detail/";//房源具体家具

    public static final String TENANT_HOUS_SEARCH = BASE_URL + "/community/hous/tenantHousSearch";//房源筛选

    public static final String INFORMATIONLIST = BASE_URL + "/community/information/Page";

    public static final String COMMUNITYRERUITMENTLIST = BASE_URL + "/community/communityrecruitment/pageByCommunity";

    public static final String COMMUNITYNEARBY = BASE_URL + "/community/community/nearby";

    public static final String COMMUNITYNEARBYLIST = BASE_URL + "/community/community/nearbyList";

    public static final String COMMUNITY_HOUS_DETAIL_NEAR_BY = BASE_URL + "/community/hous/detailNearby";//小区房源

    public static final String ZHOUBIAN_CATEGORY = BASE_URL + "/community/goods/category/list";//周边分类

    public static final String COMMUNITYRERUITMENTDETAIL = BASE_URL + "/community/communityrecruitment/detail";//兼职详情

    public static final String GOODS_DETAIL = BASE_URL + "/community/goods/detail";//二手详情

    public static final String GOODS_LIST = BASE_URL + "/community/goods/page";

    /**
     * Static fields initialize in order on first use, so if this Android storage call throws, the
     * whole class fails to initialize, BASE_URL and every endpoint included.
     */
    public static final String IMG_PATH = Environment.getExternalStorageDirectory().getPath() + "/ssbd/"; //图片存放路径

    public static final String STSAUTHORIZATION = BASE_URL + "/admin/file/stsAuthorization/";//OSS签名获取地址

    /**
     * Also ends in "/" and is fixed at class load, so a later change of storage location is not
     * seen.
     */
    public static final String PHOTO_PATH_PRE =  Environment.getExternalStorageDirectory().getPath()+"/trunk/"; //图片上传前缀

    /**
     * Includes the dot, so it is appended as is.
     */
    public static final String PHOTO_PATH_POS =  ".jpeg"; //图片上传后缀

    public static final String AES_KEY = "AES_KEY_16_BYTES";

    public static final String getLastVersion = BASE_URL+"/admin/appUpdate/getLastVersion";//升级


    public static final String DOWNLOAD = "http://wap.dl.pinyin.sogou.com/wapdl/android/apk/SogouInput_android_v8.18_sweb.apk";


    public static final String DO_COLLECT = BASE_URL+"/community/houscollect/";//收藏

    public static final String COLLECT_COUNT = BASE_URL+"/community/houscollect/userCollectCount";//收藏

    public static final String COLLECT_LIST = BASE_URL+"/community/houscollect/listByUser";//收藏列表

    /**
     * Absolute, like DOWNLOAD, so the base_url property does not move it.
     */
    public static final String LIFT_WEB = "https://vr.rental.example"; //VR

    public static final String recentlyCommunity = BASE_URL+"/community/community/recentlyCommunity"; //常去的小区

    public static final String userHousBrowse = BASE_URL+"/community/housbrowse/userHousBrowse"; //浏览记录

    public static final String Browse_COUNT = BASE_URL+"/community/housbrowse/countUserBrowse"; //浏览数量

    public static final String county_Search_List = BASE_URL+"/community/community/countySearchList/"; //区县列表

    /**
     * Followed by the phone number, "/" and the code type.
     */
    public static final String SMS_CODE = BASE_URL + "/admin/mobile/"; //短信验证码

    /**
     * The news page; the encrypted query follows "?" as is.
     */
    public static final String INFORMATION_PAGE = BASE_URL + "/information?"; //资讯详情


}
