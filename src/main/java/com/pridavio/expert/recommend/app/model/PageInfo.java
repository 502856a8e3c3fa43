/*
 * Holds three page counters that travel with a list. All are ints that read 0 when never set, and
 * nothing here keeps nowPage within totalPage.
 */
package com.pridavio.expert.recommend.app.model;

import java.io.Serializable;
import java.util.List;

public class PageInfo implements Serializable {
    private int nowPage;
    private int totalPage;
    private int pageSize;
    public int getNowPage() {
        return nowPage;
    }
    public int getTotalPage() {
        return totalPage;
    }
    public int getPageSize() {
        return pageSize;
    }
}
