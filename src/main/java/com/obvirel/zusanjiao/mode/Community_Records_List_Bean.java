/*
 * Carries one job listing row as plain fields with getters and setters and no logic. Every field,
 * codes and creation time included, is a String, so readers compare codes as text and must allow
 * for null when a field was never set.
 */
package com.obvirel.zusanjiao.mode;

/**
 * A part-time job row; top "1" is 置顶, clearingForm "0"/"1" 日结, "2" 面议.
 */
public class Community_Records_List_Bean {

    /**
     * Kept as text, so the id is passed along without parsing.
     */
    private String recruitmentId;
    private String top;
    private String title;
    private String ageRange;
    private String corporateName;
    private String degree;
    /**
     * Compared as text, and both "0" and "1" stand for the same kind, so a check against only one
     * of them misses rows with the other.
     */
    private String clearingForm;
    /**
     * Already formatted for display; nothing here parses it back into a time.
     */
    private String createTimeFormat;
    /**
     * Stays null until set, so image loading must allow for a row without a logo.
     */
    private String corporateLogo;

    public String getRecruitmentId() {
        return recruitmentId;
    }

    public void setRecruitmentId(String recruitmentId) {
        this.recruitmentId = recruitmentId;
    }

    public String getTop() {
        return top;
    }

    public void setTop(String top) {
        this.top = top;
    }

    public String getTitle() {
        return title;
    }

    public void setTitle(String title) {
        this.title = title;
    }

    public String getAgeRange() {
        return ageRange;
    }

    public void setAgeRange(String ageRange) {
        this.ageRange = ageRange;
    }

    public String getCorporateName() {
        return corporateName;
    }

    public void setCorporateName(String corporateName) {
        this.corporateName = corporateName;
    }

    public String getDegree() {
        return degree;
    }

    public void setDegree(String degree) {
        this.degree = degree;
    }

    public String getClearingForm() {
        return clearingForm;
    }

    public void setClearingForm(String clearingForm) {
        this.clearingForm = clearingForm;
    }

    public String getCreateTimeFormat() {
        return createTimeFormat;
    }

    public void setCreateTimeFormat(String createTimeFormat) {
        this.createTimeFormat = createTimeFormat;
    }

    public String getCorporateLogo() {
        return corporateLogo;
    }

    public void setCorporateLogo(String corporateLogo) {
        this.corporateLogo = corporateLogo;
    }
}
