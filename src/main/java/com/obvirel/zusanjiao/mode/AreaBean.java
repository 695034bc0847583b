/*
 * Getter/setter holder for one county: its numeric id, its name and its community entries.
 */
package com.obvirel.zusanjiao.mode;

import java.util.List;

/**
 * A county of the city with its communities; cached as JSON under Area_SP/AreaData.
 */
public class AreaBean {

    /**
     * An int, so it reads 0 while unset.
     */
    private int countyId;
    private String county;
    /**
     * Null until set; nothing here swaps in an empty list, so readers must check it.
     */
    private List<CommunitySearchDtoListBean> communitySearchDtoList;

    public int getCountyId() {
        return countyId;
    }

    public void setCountyId(int countyId) {
        this.countyId = countyId;
    }

    public String getCounty() {
        return county;
    }

    public void setCounty(String county) {
        this.county = county;
    }

    public List<CommunitySearchDtoListBean> getCommunitySearchDtoList() {
        return communitySearchDtoList;
    }

    public void setCommunitySearchDtoList(List<CommunitySearchDtoListBean> communitySearchDtoList) {
        this.communitySearchDtoList = communitySearchDtoList;
    }
}
