/*
 * Holds one news row: id, title, display time, view count and picture references, with plain
 * getters and setters.
 */
package com.obvirel.zusanjiao.mode;

import java.util.List;

/**
 * A news row: one picture shows large, two or more show as a grid.
 */
public class Information_RecordsBean {

    private String infoId;
    private String title;
    /**
     * Pre-formatted time text, shown as it is.
     */
    private String createTimeFormat;
    /**
     * An int, unlike the String browse count on goods details, so it starts at 0 and can be
     * compared as a number.
     */
    private int browseNum;
    /**
     * Its size picks the layout; it starts null, so a row without pictures needs a null check
     * before size is read.
     */
    private List<String> informationImgs;

    public String getInfoId() {
        return infoId;
    }

    public void setInfoId(String infoId) {
        this.infoId = infoId;
    }

    public String getTitle() {
        return title;
    }

    public void setTitle(String title) {
        this.title = title;
    }

    public String getCreateTimeFormat() {
        return createTimeFormat;
    }

    public void setCreateTimeFormat(String createTimeFormat) {
        this.createTimeFormat = createTimeFormat;
    }

    public int getBrowseNum() {
        return browseNum;
    }

    public void setBrowseNum(int browseNum) {
        this.browseNum = browseNum;
    }

    public List<String> getInformationImgs() {
        return informationImgs;
    }

    public void setInformationImgs(List<String> informationImgs) {
        this.informationImgs = informationImgs;
    }
}
