/*
 * Wraps one paged answer of job rows: the paging block is exposed through PageListener, so shared
 * list code can decide on load-more, while the rows stay in records.
 */
package com.obvirel.zusanjiao.mode;

import com.obvirel.zusanjiao.listener.PageListener;
import java.util.List;

/**
 * A page of a community's part-time jobs.
 */
public class Communityrecruitment_List_Bean implements PageListener {

    private PageBean page;
    /**
     * Starts null until setRecords is called.
     */
    private List<Community_Records_List_Bean> records;

    @Override
    public PageBean getPage() {
        return page;
    }

    public void setPage(PageBean page) {
        this.page = page;
    }

    public List<Community_Records_List_Bean> getRecords() {
        return records;
    }

    public void setRecords(List<Community_Records_List_Bean> records) {
        this.records = records;
    }
}
