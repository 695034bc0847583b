package com.obvirel.zusanjiao.mode;

/**
 * A community chip: its name and id; selected is the chip's state on screen.
 */
public class SimpleCommunityBean {

    private int communityId;
    private String name;
    private boolean selected;

    public int getCommunityId() {
        return communityId;
    }

    public void setCommunityId(int communityId) {
        this.communityId = communityId;
    }

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public boolean isSelected() {
        return selected;
    }

    public void setSelected(boolean selected) {
        this.selected = selected;
    }
}
