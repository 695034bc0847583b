/*
 * Mutable holder for one furniture entry: an int id, a title, two image Strings and a have value,
 * each read and written through a plain getter and setter with no checks or conversion.
 */
package com.obvirel.zusanjiao.mode;

public class FurnitureBean {

    private int furnitureId;
    private String title;
    private String showImg;
    private String hideImg;
    /**
     * Stored as a String, not a boolean, so callers compare its text; it stays null until setHave
     * runs.
     */
    private String have;

    public String getHideImg() {
        return hideImg;
    }

    public void setHideImg(String hideImg) {
        this.hideImg = hideImg;
    }

    public String getHave() {
        return have;
    }

    public void setHave(String have) {
        this.have = have;
    }

    public int getFurnitureId() {
        return furnitureId;
    }

    public void setFurnitureId(int furnitureId) {
        this.furnitureId = furnitureId;
    }

    public String getTitle() {
        return title;
    }

    public void setTitle(String title) {
        this.title = title;
    }

    public String getShowImg() {
        return showImg;
    }

    public void setShowImg(String showImg) {
        this.showImg = showImg;
    }
}
