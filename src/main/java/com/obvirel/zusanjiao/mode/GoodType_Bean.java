/*
 * Holds one category cell's data with plain getters and setters and no logic.
 */
package com.obvirel.zusanjiao.mode;

/**
 * A goods category of the mall grid: id, name and icon.
 */
public class GoodType_Bean {

    /**
     * An int, so an unset id reads as 0 rather than null.
     */
    private int categoryId;
    private String name;
    /**
     * Icon reference for the cell; stays null until set.
     */
    private String categoryImg;

    public int getCategoryId() {
        return categoryId;
    }

    public void setCategoryId(int categoryId) {
        this.categoryId = categoryId;
    }

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public String getCategoryImg() {
        return categoryImg;
    }

    public void setCategoryImg(String categoryImg) {
        this.categoryImg = categoryImg;
    }
}
