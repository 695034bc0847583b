/*
 * Pairs a paging block with news rows; getPage satisfies PageListener, so shared paging code can
 * tell whether more news pages remain.
 */
package com.obvirel.zusanjiao.mode;

import com.obvirel.zusanjiao.listener.PageListener;
import java.util.List;

/**
 * A page of county news.
 */
public class InformationBean implements PageListener {

    private PageBean page;
    /**
     * Starts null until setRecords runs.
     */
    private List<Information_RecordsBean> records;

    @Override
    public PageBean getPage() {
        return page;
    }

    public void setPage(PageBean page) {
        this.page = page;
    }

    public List<Information_RecordsBean> getRecords() {
        return records;
    }

    public void setRecords(List<Information_RecordsBean> records) {
        this.records = records;
    }
}
