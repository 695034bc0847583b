/*
 * Pairs a paging block with the nearby community rows; getPage is the PageListener hook that lets
 * shared list code decide whether to fetch the picker's next page.
 */
package com.obvirel.zusanjiao.mode;

import com.obvirel.zusanjiao.listener.PageListener;
import java.util.List;

/**
 * A page of nearby communities for the community picker.
 */
public class Near_CommunityBean implements PageListener {

    private PageBean page;
    /**
     * Starts null until setRecords is called.
     */
    private List<Near_Community_RecordBean> records;

    @Override
    public PageBean getPage() {
        return page;
    }

    public void setPage(PageBean page) {
        this.page = page;
    }

    public List<Near_Community_RecordBean> getRecords() {
        return records;
    }

    public void setRecords(List<Near_Community_RecordBean> records) {
        this.records = records;
    }
}
