/*
 * Pairs a paging block with house rows and exposes the paging through PageListener, so shared list
 * code can stop loading after the last page.
 */
package com.obvirel.zusanjiao.mode;

import com.obvirel.zusanjiao.listener.PageListener;
import java.util.List;

/**
 * A page of house rows (house search and nearby houses).
 */
public class RentHouseBean implements PageListener {

    private PageBean page;
    /**
     * Rows of type HouseRecordsBean; starts null until set.
     */
    private List<HouseRecordsBean> records;

    @Override
    public PageBean getPage() {
        return page;
    }

    public void setPage(PageBean page) {
        this.page = page;
    }

    public List<HouseRecordsBean> getRecords() {
        return records;
    }

    public void setRecords(List<HouseRecordsBean> records) {
        this.records = records;
    }
}
