/*
 * Mutable selectable option carrying a title, an int id, an int value, a selected flag, a
 * has-child flag and a type String. Each constructor fills only some fields and leaves the rest at
 * false, 0 or null, so new ItemBean("a", 5) gives id 0, isSelected false and type null. The CITY,
 * COMMUNITY and DISTANCE constants are Strings, so checks of type against them need equals.
 */
package com.obvirel.zusanjiao.mode;

public class ItemBean {


    private String title;
    /**
     * The flag is exposed as isSelected() and setSelected(), not as getIsSelected.
     */
    private boolean isSelected;
    private int id;
    private boolean hasChild;
    private int value;
    private String type;
    public static final String CITY = "city";
    public static final String COMMUNITY = "community";
    public static final String DISTANCE = "distance";


    public ItemBean(int id, String title, String type) {
        this.id = id;
        this.title = title;
        this.type = type;
    }

    public ItemBean(int id, String title, boolean isSelected, String type) {
        this.id = id;
        this.title = title;
        this.isSelected = isSelected;
        this.type = type;
    }

    public ItemBean() {

    }

    public String getType() {
        return type;
    }

    public void setType(String type) {
        this.type = type;
    }


    public ItemBean(String title) {
        this.title = title;
    }

    public ItemBean(String title, boolean isSelected) {
        this.title = title;
        this.isSelected = isSelected;
    }

    /**
     * Argument order picks the overload: ItemBean(3, "x") sets id and title, while ItemBean("x",
     * 3) sets title and value and leaves id at 0.
     */
    public ItemBean(int id, String title) {
        this.id = id;
        this.title = title;

    }

    public ItemBean(int id, String title, boolean isSelected) {
        this.id = id;
        this.title = title;
        this.isSelected = isSelected;
    }

    public ItemBean(int id, String title, boolean isSelected, boolean hasChild) {
        this.id = id;
        this.title = title;
        this.isSelected = isSelected;
        this.hasChild = hasChild;
    }

    public ItemBean(String title, int value) {
        this.title = title;
        this.value = value;
    }

    public ItemBean(String title, boolean isSelected, int value) {
        this.title = title;
        this.isSelected = isSelected;
        this.value = value;
    }

    /**
     * This and the next constructor differ only in the third argument: a boolean such as true
     * selects this one and sets isSelected, while an int such as 2 selects the next one and sets
     * value instead.
     */
    public ItemBean(int id, String title, boolean isSelected, String type, boolean hasChild) {
        this.id = id;
        this.title = title;
        this.isSelected = isSelected;
        this.type = type;
        this.hasChild = hasChild;
    }

    public ItemBean(int id, String title, int value, String type, boolean hasChild) {
        this.id = id;
        this.title = title;
        this.value = value;
        this.type = type;
        this.hasChild = hasChild;
    }

    /**
     * This is the only constructor that sets every field.
     */
    public ItemBean(int id, String title, boolean isSelected, int value, String type, boolean hasChild) {
        this.id = id;
        this.title = title;
        this.isSelected = isSelected;
        this.value = value;
        this.type = type;
        this.hasChild = hasChild;
    }

    public String getTitle() {
        return title;
    }

    public void setTitle(String title) {
        this.title = title;
    }

    public boolean isSelected() {
        return isSelected;
    }

    public void setSelected(boolean selected) {
        isSelected = selected;
    }

    public int getId() {
        return id;
    }

    public void setId(int id) {
        this.id = id;
    }

    public boolean isHasChild() {
        return hasChild;
    }

    public void setHasChild(boolean hasChild) {
        this.hasChild = hasChild;
    }

    public int getValue() {
        return value;
    }

    public void setValue(int value) {
        this.value = value;
    }
}
