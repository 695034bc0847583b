/*
 * Supplies the current paging state as a PageBean whenever a caller asks.
 */
package com.obvirel.zusanjiao.listener;

import com.obvirel.zusanjiao.mode.PageBean;

public interface PageListener {

    PageBean getPage();

}
