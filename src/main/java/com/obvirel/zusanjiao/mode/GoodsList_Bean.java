/*
 * Pairs one page's paging block with its goods rows. Unlike the other list answers it does not
 * implement PageListener, so code that takes a PageListener cannot accept it directly.
 */
package com.obvirel.zusanjiao.mode;

import java.util.List;

/**
 * A page of goods rows (mall feed, category list, goods search).
 */
public class GoodsList_Bean {

    private PageBean page;
    private List<GoodsList_RecordsBean> records;

    public PageBean getPage() {
        return page;
    }

    public void setPage(PageBean page) {
        this.page = page;
    }

    public List<GoodsList_RecordsBean> getRecords() {
        return records;
    }

    public void setRecords(List<GoodsList_RecordsBean> records) {
        this.records = records;
    }

    @Override
    public String toString() {
        // Prints only the rows, each through its own toString; the paging block is left out.
        return "GoodsList_Bean{" +
                "records=" + records +
                '}';
    }
}
