/*
 * Holds string key constants. Values are case-sensitive, so a key matches only when spelled
 * exactly, and the spelling styles are mixed, such as CityName beside communityName and housId.
 */
package com.obvirel.zusanjiao.config;

public class KeyConfig {

    public static final String CITY_BEAN = "CityBean";

    /**
     * Holds the same value as CITY_BEAN, so wherever keys are compared by value the two names
     * refer to one entry and one overwrites the other.
     */
    public static final String NEAR_BEAN = "CityBean";

    public static final String HOUSE_TYPE = "HouseType";

    public static final String SEARCH_CONTENT = "SearchContent";

    public static final String Longitude = "Longitude";

    public static final String Latitude = "Latitude";

    public static final String CITY_NAME = "CityName"; //用户城市

    public static final String CITY_ID = "CityId"; //用户城市

    public static final String CITY_HISTORY = "CityHistory" ; //城市历史记录

    public static final String COMMUNITY_NAME = "communityName"; //用户小区

    public static final String COMMUNITY_ID = "communityId"; //用户小区

    public static final String USER_INFO = "UserInfo" ;

    public static final String ACCESS_TOKEN = "AccessToken" ;

    public static final String REFRESH_TOKEN = "RefreshToken" ;

    public static final String LOGIN_NAME = "LoginName" ;

    public static final String LOGIN_PWD = "LoginPwd" ;

    public static final String TOKEN_TYPE = "TokenType" ;

    public static final String PATTERN_AND_SORT = "PatternAndSort" ;

    public static final String AREA_SP = "Area_SP" ;

    public static final String USER_BEAN_SP = "UserBean_SP" ;

    public static final String AREA_DATA = "AreaData";

    /**
     * Here the value is the constant's own name, unlike most keys above.
     */
    public static final String PATTERN_MONTH = "PATTERN_MONTH";

    public static final String PATTERN_YEAR = "PATTERN_YEAR";

    public static final String SORT_DAY = "SORT_DAY";

    public static final String PATTERN_SHOPPING = "PATTERN_SHOPPING";

    public static final String HOUS_ID = "housId";

    public static final String JUMP_ACTION = "JUMP_ACTION";

    public static final String JUMP_ACTION_FINISH = "JUMP_ACTION_FINISH";
}
