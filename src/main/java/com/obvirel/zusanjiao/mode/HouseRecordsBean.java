/*
 * Mutable holder for one house in a list of records: a smaller set of house fields than
 * HouseDetailBean, with a single image String instead of an image list. MyHistory_RecordBean
 * groups lists of these under a str_time value. Every field is read and written through a direct
 * getter and setter with no conversion, and each starts as null or zero because only the implicit
 * constructor exists.
 */
package com.obvirel.zusanjiao.mode;

public class HouseRecordsBean {

    private String updateTime;
    private String area;
    /**
     * bedchamber, drawing and waterCloset are ints that read 0 when unset, the same value as a
     * real count of zero.
     */
    private int bedchamber;
    private String housId;
    private String title;
    /**
     * dayRent is a String and monthRent a double here, the reverse of HouseDetailBean; copying
     * between the two needs conversion, e.g. Double.parseDouble("1500") yields 1500.0 for
     * monthRent.
     */
    private String dayRent;
    private String leaseType;
    private double monthRent;
    private int drawing;
    private int waterCloset;
    private String communityName;
    /**
     * hoursFormat and createTimeFormat are plain Strings set by callers; nothing here formats
     * createTime or updateTime into them.
     */
    private String hoursFormat;
    private String distance;
    private String createTime;
    private String housName;
    private String yearRent;
    private String veranda;
    private String createTimeFormat;
    /**
     * housImg holds one image String; HouseDetailBean keeps a list under housImgs, so a record
     * built from a detail needs one element picked out of that list.
     */
    private String housImg;

    public String getHoursFormat() {
        return hoursFormat;
    }

    public void setHoursFormat(String hoursFormat) {
        this.hoursFormat = hoursFormat;
    }

    public String getYearRent() {
        return yearRent;
    }

    public void setYearRent(String yearRent) {
        this.yearRent = yearRent;
    }

    /**
     * elevator and wifi are declared after the first accessors; a field's position in Java does
     * not change how the getters below read it.
     */
    private String elevator;
    private String wifi;

    public String getArea() {
        return area;
    }

    public void setArea(String area) {
        this.area = area;
    }

    public int getBedchamber() {
        return bedchamber;
    }

    public void setBedchamber(int bedchamber) {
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

    public String getDistance() {
        return distance;
    }

    public void setDistance(String distance) {
        this.distance = distance;
    }

    public String getHousImg() {
        return housImg;
    }

    public void setHousImg(String housImg) {
        this.housImg = housImg;
    }

    public String getUpdateTime() {
        return updateTime;
    }

    public void setUpdateTime(String updateTime) {
        this.updateTime = updateTime;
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

    public int getWaterCloset() {
        return waterCloset;
    }

    public void setWaterCloset(int waterCloset) {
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

    public int getDrawing() {
        return drawing;
    }

    public void setDrawing(int drawing) {
        this.drawing = drawing;
    }

    public String getCommunityName() {
        return communityName;
    }

    public void setCommunityName(String communityName) {
        this.communityName = communityName;
    }

    public double getMonthRent() {
        return monthRent;
    }

    public void setMonthRent(double monthRent) {
        this.monthRent = monthRent;
    }

    public String getHousName() {
        return housName;
    }

    public void setHousName(String housName) {
        this.housName = housName;
    }


}
