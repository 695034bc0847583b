/*
 * Integer request and result codes, paired by name: city 1200 and 1300, community 1400 and 1500.
 */
package com.obvirel.zusanjiao.config;

public class CodeConfig {
    public static final int LOCATION_CITY_REQUEST_CODE  = 1200;
    public static final int LOCATION_COMUNITY_REQUEST_CODE  = 1400;

    public static final int LOCATION_CITY_RESULT_CODE  = 1300;
    public static final int LOCATION_COMUNITY_RESULT_CODE  = 1500;

}
