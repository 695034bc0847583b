/*
 * Holds one community entry for an area filter list: an int id, a display name and a selection
 * flag that the setters change in place, with no checks.
 */
package com.obvirel.zusanjiao.mode;

/**
 * A community inside a county; selected is its state in the area filter.
 */
public class CommunitySearchDtoListBean {

    private int communityId;
    private String communityName;
    /**
     * Defaults to false, so a new or parsed entry starts unselected until set.
     */
    private boolean selected;

    public int getCommunityId() {
        return communityId;
    }

    public void setCommunityId(int communityId) {
        this.communityId = communityId;
    }

    public String getCommunityName() {
        return communityName;
    }

    public void setCommunityName(String communityName) {
        this.communityName = communityName;
    }

    public boolean isSelected() {
        return selected;
    }

    public void setSelected(boolean selected) {
        this.selected = selected;
    }
}
