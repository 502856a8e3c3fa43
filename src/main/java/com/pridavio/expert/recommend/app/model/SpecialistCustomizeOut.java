/*
 * Wraps a page of SpecialistCustomize entries: result pairs the stored data list with a PageInfo,
 * and either one can be null when never filled.
 */
package com.pridavio.expert.recommend.app.model;

import java.io.Serializable;
import java.util.List;

public class SpecialistCustomizeOut implements Serializable {
    private SpecialistCustomizeOut.ResultEntity result;
    public SpecialistCustomizeOut.ResultEntity getResult() {
        return result;
    }
    public static class ResultEntity implements Serializable {
        private List<SpecialistCustomize> data;
        private PageInfo pageInfo;
        public List<SpecialistCustomize> getData() {
            return data;
        }
        public PageInfo getPageInfo() {
            return pageInfo;
        }
    }
}
