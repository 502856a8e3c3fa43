/*
 * Wraps one page of SpecialistNumbers: result holds the entries in data and the paging in
 * pageInfo. Nothing is filled by default, so result, data or pageInfo may each be null.
 */
package com.pridavio.expert.recommend.app.model;

import java.io.Serializable;
import java.util.List;

public class SpecialistNumbersOut implements Serializable {
    private SpecialistNumbersOut.ResultEntity result;
    public SpecialistNumbersOut.ResultEntity getResult() {
        return result;
    }
    public static class ResultEntity implements Serializable {
        private List<SpecialistNumbers> data;
        private PageInfo pageInfo;
        public List<SpecialistNumbers> getData() {
            return data;
        }
        public PageInfo getPageInfo() {
            return pageInfo;
        }
    }
}
