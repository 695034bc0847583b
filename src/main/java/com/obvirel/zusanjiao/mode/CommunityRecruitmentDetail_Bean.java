/*
 * Getter/setter holder for one part-time job's detail: two image lists, the post's title, pay, pay
 * unit, posting time and view count, its requirements and description, and the company's name,
 * address, contact, phone and logo.
 */
package com.obvirel.zusanjiao.mode;

import java.util.List;

/**
 * A part-time job's detail; clearingForm "0" 元/天, "1" 元/月, "2" 面议.
 */
public class CommunityRecruitmentDetail_Bean {

    /**
     * Both image lists are null until set; nothing here swaps in an empty list.
     */
    private List<String> backgroundImages;
    private List<String> corporateImgs;
    private String title;
    /**
     * Kept as text, not a number, so nothing here checks or converts its content.
     */
    private String salaryPackage;
    /**
     * A string code, so compare it as text: "1" matches "1" but never the number 1, and a value
     * outside "0" to "2", or null, matches no unit.
     */
    private String clearingForm;
    /**
     * A string already in display form; nothing here parses or reformats it.
     */
    private String createTimeFormat;
    /**
     * An int, so it reads 0 when never set.
     */
    private int browseNum;
    /**
     * Age range, degree and work hours are free text with no checks here.
     */
    private String ageRange;
    private String degree;
    private String workHours;
    private String jobDescription;
    private String corporateName;
    private String address;
    private String contacts;
    /**
     * Text, so leading zeros and symbols in the number survive.
     */
    private String phone;
    /**
     * Stored as a plain string; nothing here validates it.
     */
    private String corporateLogo;

    public List<String> getBackgroundImages() {
        return backgroundImages;
    }

    public void setBackgroundImages(List<String> backgroundImages) {
        this.backgroundImages = backgroundImages;
    }

    public List<String> getCorporateImgs() {
        return corporateImgs;
    }

    public void setCorporateImgs(List<String> corporateImgs) {
        this.corporateImgs = corporateImgs;
    }

    public String getTitle() {
        return title;
    }

    public void setTitle(String title) {
        this.title = title;
    }

    public String getSalaryPackage() {
        return salaryPackage;
    }

    public void setSalaryPackage(String salaryPackage) {
        this.salaryPackage = salaryPackage;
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

    public int getBrowseNum() {
        return browseNum;
    }

    public void setBrowseNum(int browseNum) {
        this.browseNum = browseNum;
    }

    public String getAgeRange() {
        return ageRange;
    }

    public void setAgeRange(String ageRange) {
        this.ageRange = ageRange;
    }

    public String getDegree() {
        return degree;
    }

    public void setDegree(String degree) {
        this.degree = degree;
    }

    public String getWorkHours() {
        return workHours;
    }

    public void setWorkHours(String workHours) {
        this.workHours = workHours;
    }

    public String getJobDescription() {
        return jobDescription;
    }

    public void setJobDescription(String jobDescription) {
        this.jobDescription = jobDescription;
    }

    public String getCorporateName() {
        return corporateName;
    }

    public void setCorporateName(String corporateName) {
        this.corporateName = corporateName;
    }

    public String getAddress() {
        return address;
    }

    public void setAddress(String address) {
        this.address = address;
    }

    public String getContacts() {
        return contacts;
    }

    public void setContacts(String contacts) {
        this.contacts = contacts;
    }

    public String getPhone() {
        return phone;
    }

    public void setPhone(String phone) {
        this.phone = phone;
    }

    public String getCorporateLogo() {
        return corporateLogo;
    }

    public void setCorporateLogo(String corporateLogo) {
        this.corporateLogo = corporateLogo;
    }
}
