/*
 * Lease type codes held as the String digits "0" to "4", so comparisons need equals.
 */
package com.obvirel.zusanjiao.mode;

public class LeaseType {
    public static final String RENT_DAY = "0";
    public static final String RENT_MONTH = "1";
    public static final String RENT_YEAR = "2";
    public static final String RENT_MONTH_YEAR = "3";
    public static final String RENT_SHOPPING = "4";
}
