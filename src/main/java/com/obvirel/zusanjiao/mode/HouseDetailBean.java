/*
 * Mutable holder for the full detail of one house: rents and utility prices, coordinates, room
 * counts, community and landlord contacts, timestamps, and a list of image Strings. Each field is
 * reached only through its own getter and setter, which store and return values as given with no
 * parsing, rounding or validation. The class has only the implicit no-argument constructor, so a
 * new instance holds null for every String and for the list, and zero for every number, until
 * setters run.
 */
package com.obvirel.zusanjiao.mode;

import java.util.List;

public class HouseDetailBean {

    /**
     * Unlike monthRent and yearRent, which are Strings, dayRent is a double; HouseRecordsBean uses
     * the reverse types for dayRent and monthRent, so moving values between the two needs an
     * explicit conversion, e.g. String.valueOf(120.0) gives "120.0".
     */
    private double dayRent;
    private double waterPirce;
    private String createTime;
    private String housAddress;
    private String housId;
    private double electricityPirce;
    private String monthRent;
    private String distance;
    private String browseNum;
    private String collectWhether;
    /**
     * natgas is an int, while natgasPirce, waterPirce and electricityPirce are doubles; an unset
     * price reads as 0.0, the same value as a real zero price.
     */
    private int natgas;
    private String notes;
    private String nickname;
    private String avatar;
    private String housName;
    private String landlordName;
    private String landlordPhone;
    private String wifi;
    /**
     * The only list field: the setter keeps the caller's reference and the getter hands back that
     * same list, so a change made through either side is seen by both, and it stays null until
     * set.
     */
    private List<String> housImgs;
    private String updateTime;
    /**
     * housingImg is a single image String kept apart from the housImgs list; nothing here keeps
     * the two in step.
     */
    private String housingImg;
    /**
     * lng and lat are doubles that default to 0.0, so an instance whose coordinates were never set
     * reports the point 0.0, 0.0 rather than null.
     */
    private double lng;
    /**
     * createTimeFormat and createTime are independent Strings; nothing in this class derives one
     * from the other, so each must be set on its own.
     */
    private String createTimeFormat;
    private String veranda;
    private String area;
    /**
     * The room counts bedchamber, drawing and waterCloset are ints here and default to 0;
     * MyHistoryList_RecordBean keeps the same three as Strings.
     */
    private int bedchamber;
    private double lat;
    private String communityName;
    private String floorNumber;
    private int drawing;
    private String communityPhone;
    private String elevator;
    private String communityAddress;
    /**
     * leaseType is a String, the same type as the codes in LeaseType, so comparing it with those
     * constants needs equals rather than ==.
     */
    private String leaseType;
    private int waterCloset;
    private String title;
    private double natgasPirce;

    public double getNatgasPirce() {
        return natgasPirce;
    }

    public void setNatgasPirce(double natgasPirce) {
        this.natgasPirce = natgasPirce;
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

    public String getLeaseType() {
        return leaseType;
    }

    public void setLeaseType(String leaseType) {
        this.leaseType = leaseType;
    }

    public String getCommunityAddress() {
        return communityAddress;
    }

    public void setCommunityAddress(String communityAddress) {
        this.communityAddress = communityAddress;
    }

    public String getElevator() {
        return elevator;
    }

    public void setElevator(String elevator) {
        this.elevator = elevator;
    }

    public String getCommunityPhone() {
        return communityPhone;
    }

    public void setCommunityPhone(String communityPhone) {
        this.communityPhone = communityPhone;
    }

    public int getDrawing() {
        return drawing;
    }

    public void setDrawing(int drawing) {
        this.drawing = drawing;
    }

    public String getFloorNumber() {
        return floorNumber;
    }

    public void setFloorNumber(String floorNumber) {
        this.floorNumber = floorNumber;
    }

    public String getCommunityName() {
        return communityName;
    }

    public void setCommunityName(String communityName) {
        this.communityName = communityName;
    }

    public double getLat() {
        return lat;
    }

    public void setLat(double lat) {
        this.lat = lat;
    }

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


    public String getLandlordPhone() {
        return landlordPhone;
    }

    public void setLandlordPhone(String landlordPhone) {
        this.landlordPhone = landlordPhone;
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

    public double getLng() {
        return lng;
    }

    public void setLng(double lng) {
        this.lng = lng;
    }

    public String getHousingImg() {
        return housingImg;
    }

    public void setHousingImg(String housingImg) {
        this.housingImg = housingImg;
    }

    public String getUpdateTime() {
        return updateTime;
    }

    public void setUpdateTime(String updateTime) {
        this.updateTime = updateTime;
    }

    public String getHousName() {
        return housName;
    }

    public void setHousName(String housName) {
        this.housName = housName;
    }

    public String getLandlordName() {
        return landlordName;
    }

    public void setLandlordName(String landlordName) {
        this.landlordName = landlordName;
    }

    public double getDayRent() {
        return dayRent;
    }

    public void setDayRent(double dayRent) {
        this.dayRent = dayRent;
    }

    public double getWaterPirce() {
        return waterPirce;
    }

    public void setWaterPirce(double waterPirce) {
        this.waterPirce = waterPirce;
    }

    public String getCreateTime() {
        return createTime;
    }

    public void setCreateTime(String createTime) {
        this.createTime = createTime;
    }

    public String getHousAddress() {
        return housAddress;
    }

    public void setHousAddress(String housAddress) {
        this.housAddress = housAddress;
    }

    public String getHousId() {
        return housId;
    }

    public void setHousId(String housId) {
        this.housId = housId;
    }

    public double getElectricityPirce() {
        return electricityPirce;
    }

    public void setElectricityPirce(double electricityPirce) {
        this.electricityPirce = electricityPirce;
    }

    public String getMonthRent() {
        return monthRent;
    }

    public void setMonthRent(String monthRent) {
        this.monthRent = monthRent;
    }

    public String getYearRent() {
        return yearRent;
    }

    public void setYearRent(String yearRent) {
        this.yearRent = yearRent;
    }

    /**
     * yearRent is declared after its accessors; Java field order does not affect them, and like
     * monthRent it is a String.
     */
    private String yearRent;

    public String getDistance() {
        return distance;
    }

    public void setDistance(String distance) {
        this.distance = distance;
    }

    public String getBrowseNum() {
        return browseNum;
    }

    public void setBrowseNum(String browseNum) {
        this.browseNum = browseNum;
    }

    /**
     * collectWhether is a String rather than a boolean, so its meaning depends on the text the
     * caller stores.
     */
    public String getCollectWhether() {
        return collectWhether;
    }

    public void setCollectWhether(String collectWhether) {
        this.collectWhether = collectWhether;
    }

    public int getNatgas() {
        return natgas;
    }

    public void setNatgas(int natgas) {
        this.natgas = natgas;
    }

    public String getNotes() {
        return notes;
    }

    public void setNotes(String notes) {
        this.notes = notes;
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

    public List<String> getHousImgs() {
        return housImgs;
    }

    public void setHousImgs(List<String> housImgs) {
        this.housImgs = housImgs;
    }
}
