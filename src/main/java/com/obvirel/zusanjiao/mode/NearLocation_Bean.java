/*
 * Holds the id and name of one community with getters, setters and a toString for logging.
 */
package com.obvirel.zusanjiao.mode;

/**
 * The community nearest to the saved coordinates (the mall's current community).
 */
public class NearLocation_Bean {

    /**
     * An int, so an unset id reads as 0.
     */
    private int communityId;
    private String name;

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

    @Override
    public String toString() {
        // Prints both fields, so a log line shows which community was resolved.
        return "NearLocation_Bean{" +
                "communityId=" + communityId +
                ", name='" + name + '\'' +
                '}';
    }
}
