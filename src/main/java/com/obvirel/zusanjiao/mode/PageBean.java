package com.obvirel.zusanjiao.mode;

/**
 * Paging of a list answer ("page": current, size, total, pages; current and pages are read). A
 * new PageBean is not the last page, so a load-more may run before the first answer arrives.
 */
public class PageBean {

    private int current;
    private int pages;

    public boolean isLastPage() {
        return current > 0 && current >= pages;
    }

    /** The page after the one this answer holds. */
    public int getNextPage() {
        return current + 1;
    }

    public void setCurrent(int current) {
        this.current = current;
    }

    public void setPages(int pages) {
        this.pages = pages;
    }
}
