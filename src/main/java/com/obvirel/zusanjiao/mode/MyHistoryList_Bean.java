package com.obvirel.zusanjiao.mode;

import com.obvirel.zusanjiao.listener.PageListener;

/**
 * A page of footprints. Only the paging is read into this bean; the records (an object of day
 * label to houses) are read by hand in MyHistory_List_Activity.
 */
public class MyHistoryList_Bean implements PageListener {

    private PageBean page;

    @Override
    public PageBean getPage() {
        return page;
    }

    public void setPage(PageBean page) {
        this.page = page;
    }
}
