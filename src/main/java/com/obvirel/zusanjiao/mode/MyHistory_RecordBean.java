/*
 * Groups a list of HouseRecordsBean under one str_time String; the list field is public, and the
 * accessors share its reference without copying.
 */
package com.obvirel.zusanjiao.mode;

import java.util.List;

public class MyHistory_RecordBean {

    private String str_time;
    public List<HouseRecordsBean> StrTimeBeanList;

    public String getStr_time() {
        return str_time;
    }

    public void setStr_time(String str_time) {
        this.str_time = str_time;
    }

    public List<HouseRecordsBean> getStrTimeBeanList() {
        return StrTimeBeanList;
    }

    public void setStrTimeBeanList(List<HouseRecordsBean> StrTimeBeanList) {
        this.StrTimeBeanList = StrTimeBeanList;
    }

}
