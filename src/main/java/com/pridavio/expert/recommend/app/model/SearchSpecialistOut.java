/*
 * Wraps a page of SearchSpecialist entries: result pairs the stored data list with a PageInfo, and
 * either one is null when never filled.
 */
package com.pridavio.expert.recommend.app.model;

import java.io.Serializable;
import java.util.List;

public class SearchSpecialistOut implements Serializable {
    private SearchSpecialistOut.ResultEntity result;
    public SearchSpecialistOut.ResultEntity getResult() {
        return result;
    }
    public static class ResultEntity implements Serializable {
        private List<SearchSpecialist> data;
        private PageInfo pageInfo;
        public List<SearchSpecialist> getData() {
            return data;
        }
        public PageInfo getPageInfo() {
            return pageInfo;
        }
    }
}
