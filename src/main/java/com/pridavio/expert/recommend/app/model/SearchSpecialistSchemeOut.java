/*
 * Wraps a page of SearchSpecialistScheme entries: result pairs the stored data list with a
 * PageInfo. Either one reads null when never filled, so callers must check both.
 */
package com.pridavio.expert.recommend.app.model;

import java.io.Serializable;
import java.util.List;

public class SearchSpecialistSchemeOut implements Serializable {
    private SearchSpecialistSchemeOut.ResultEntity result;
    public SearchSpecialistSchemeOut.ResultEntity getResult() {
        return result;
    }
    public static class ResultEntity implements Serializable {
        private List<SearchSpecialistScheme> data;
        private PageInfo pageInfo;
        public List<SearchSpecialistScheme> getData() {
            return data;
        }
        public PageInfo getPageInfo() {
            return pageInfo;
        }
    }
}
