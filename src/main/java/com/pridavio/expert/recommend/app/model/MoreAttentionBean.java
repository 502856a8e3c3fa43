/*
 * Wraps a page of expert entries: result pairs a list of ExpertInfo with a PageInfo, and extending
 * BaseResult adds whatever that class declares. Every field has only a getter, so values come from
 * direct field writes such as reflection or deserialization, and they read null otherwise.
 */
package com.pridavio.expert.recommend.app.model;

import java.io.Serializable;
import java.util.List;

public class MoreAttentionBean extends BaseResult implements Serializable {
    private MoreAttentionBean.ResultEntity result;
    public MoreAttentionBean.ResultEntity getResult() {
        return result;
    }
    public static class ResultEntity implements Serializable {
        private List<MoreAttentionBean.ExpertInfo> data;
        private PageInfo pageInfo;
        /**
         * Returns the stored list itself, not a copy, so edits made through it change this object.
         */
        public List<MoreAttentionBean.ExpertInfo> getData() {
            return data;
        }
        public PageInfo getPageInfo() {
            return pageInfo;
        }
    }
    public static class ExpertInfo implements Serializable {
        private String EXPERTS_NAME;
        private String EXPERTS_NICK_NAME;
        private String HEAD_PORTRAIT;
        private String SOURCE;
        public String getEXPERTS_NAME() {
            return EXPERTS_NAME;
        }
        public String getEXPERTS_NICK_NAME() {
            return EXPERTS_NICK_NAME;
        }
        public String getHEAD_PORTRAIT() {
            return HEAD_PORTRAIT;
        }
        public String getSOURCE() {
            return SOURCE;
        }
    }
}
