/*
 * Mutable flat row for a history list: the house fields of HouseRecordsBean, without updateTime
 * and distance, plus a str_time value carried on each row. Every field, counts and rents included,
 * is a String, stored and returned through plain accessors with no parsing. MyHistory_RecordBean
 * holds one str_time for a whole group of HouseRecordsBean items, while this class repeats it on
 * each row.
 */
package com.obvirel.zusanjiao.mode;

public class MyHistoryList_RecordBean {

    private String area;
    /**
     * bedchamber, drawing and waterCloset are Strings here but ints in HouseRecordsBean, so
     * copying needs String.valueOf, e.g. a count of 2 becomes "2"; an unset value is null here
     * rather than 0.
     */
    private String bedchamber;
    private String housId;
    private String title;
    /**
     * dayRent, monthRent and yearRent are all Strings; HouseRecordsBean's monthRent is a double,
     * so String.valueOf(1500.0) would store "1500.0" with the trailing decimal.
     */
    private String dayRent;
    private String leaseType;
    private String drawing;
    private String waterCloset;
    private String communityName;
    /**
     * hoursFormat and createTimeFormat are stored as given; nothing in this class formats them
     * from createTime.
     */
    private String hoursFormat;
    private String createTime;
    private String housName;
    private String yearRent;
    private String veranda;
    private String createTimeFormat;
    /**
     * housImg is one image String, matching HouseRecordsBean rather than the housImgs list of
     * HouseDetailBean.
     */
    private String housImg;
    private String monthRent;
    private String elevator;
    private String wifi;

    /**
     * The str_time accessors come before the field, which Java allows; the value is not derived
     * from createTime or hoursFormat here and must be set separately.
     */
    public String getStr_time() {
        return str_time;
    }

    public void setStr_time(String str_time) {
        this.str_time = str_time;
    }

    private String str_time;

    public String getYearRent() {
        return yearRent;
    }

    public void setYearRent(String yearRent) {
        this.yearRent = yearRent;
    }

    public String getArea() {
        return area;
    }

    public void setArea(String area) {
        this.area = area;
    }

    public String getBedchamber() {
        return bedchamber;
    }

    public void setBedchamber(String bedchamber) {
        this.bedchamber = bedchamber;
    }

    public String getVeranda() {
        return veranda;
    }

    public void setVeranda(String veranda) {
        this.veranda = veranda;
    }

    public String getWifi() {
        return wifi;
    }

    public void setWifi(String wifi) {
        this.wifi = wifi;
    }

    public String getCreateTimeFormat() {
        return createTimeFormat;
    }

    public void setCreateTimeFormat(String createTimeFormat) {
        this.createTimeFormat = createTimeFormat;
    }

    public String getHousImg() {
        return housImg;
    }

    public void setHousImg(String housImg) {
        this.housImg = housImg;
    }

    public String getHousId() {
        return housId;
    }

    public void setHousId(String housId) {
        this.housId = housId;
    }

    public String getTitle() {
        return title;
    }

    public void setTitle(String title) {
        this.title = title;
    }

    public String getWaterCloset() {
        return waterCloset;
    }

    public void setWaterCloset(String waterCloset) {
        this.waterCloset = waterCloset;
    }

    public String getDayRent() {
        return dayRent;
    }

    public void setDayRent(String dayRent) {
        this.dayRent = dayRent;
    }

    public String getLeaseType() {
        return leaseType;
    }

    public void setLeaseType(String leaseType) {
        this.leaseType = leaseType;
    }

    public String getElevator() {
        return elevator;
    }

    public void setElevator(String elevator) {
        this.elevator = elevator;
    }

    public String getCreateTime() {
        return createTime;
    }

    public void setCreateTime(String createTime) {
        this.createTime = createTime;
    }

    public String getDrawing() {
        return drawing;
    }

    public void setDrawing(String drawing) {
        this.drawing = drawing;
    }

    public String getHoursFormat() {
        return hoursFormat;
    }

    public void setHoursFormat(String hoursFormat) {
        this.hoursFormat = hoursFormat;
    }

    public String getCommunityName() {
        return communityName;
    }

    public void setCommunityName(String communityName) {
        this.communityName = communityName;
    }

    public String getMonthRent() {
        return monthRent;
    }

    public void setMonthRent(String monthRent) {
        this.monthRent = monthRent;
    }

    public String getHousName() {
        return housName;
    }

    public void setHousName(String housName) {
        this.housName = housName;
    }


}
