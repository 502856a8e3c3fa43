/*
 * Models a list of games: the root holds a list of GameInfo rows, each with match identifiers,
 * team names, time, date and several text or int fields, most of them editable through setters.
 * Field names use an underscore style such as match_ID and cc_ID.
 */
package com.pridavio.expert.recommend.app.model;

import java.io.Serializable;
import java.util.List;

public class ListGameInfo implements Serializable {
    private List<ListGameInfo.GameInfo> result;
    public List<ListGameInfo.GameInfo> getResult() {
        return result;
    }
    /**
     * Not static, so every GameInfo carries a hidden reference to a ListGameInfo instance. It can
     * only be created through an outer instance, and serializing a row also serializes that outer
     * object and its whole result list.
     */
    public class GameInfo implements Serializable {
        private String match_ID;
        private String play_ID;
        private String match_STATUS;
        private String cc_ID;
        private String guest_NAME_SIMPLY;
        private String host_NAME_SIMPLY;
        private String match_TIME;
        /**
         * match_DATE has a getter but no setter, so unlike the other text fields it cannot be
         * changed through the public API.
         */
        private String match_DATE;
        private String spf_SP;
        private String rang_QIU_SP;
        private String rq;
        /**
         * sheng_PING_FU and rang_QIU are ints and read 0 when unset, while rq and the two SP
         * fields stay as Strings.
         */
        private int sheng_PING_FU;
        private int rang_QIU;
        /**
         * asian_sp has a setter here, unlike the same field in LeastMatchListInfo.LeastMatchInfo.
         */
        private String asian_sp;
        public String getMatch_ID() {
            return match_ID;
        }
        public void setMatch_ID(String match_ID) {
            this.match_ID = match_ID;
        }
        public String getPlay_ID() {
            return play_ID;
        }
        public void setPlay_ID(String play_ID) {
            this.play_ID = play_ID;
        }
        public String getMatch_STATUS() {
            return match_STATUS;
        }
        public void setMatch_STATUS(String match_STATUS) {
            this.match_STATUS = match_STATUS;
        }
        public String getCc_ID() {
            return cc_ID;
        }
        public void setCc_ID(String cc_ID) {
            this.cc_ID = cc_ID;
        }
        public String getGuest_NAME_SIMPLY() {
            return guest_NAME_SIMPLY;
        }
        public void setGuest_NAME_SIMPLY(String guest_NAME_SIMPLY) {
            this.guest_NAME_SIMPLY = guest_NAME_SIMPLY;
        }
        public String getHost_NAME_SIMPLY() {
            return host_NAME_SIMPLY;
        }
        public void setHost_NAME_SIMPLY(String host_NAME_SIMPLY) {
            this.host_NAME_SIMPLY = host_NAME_SIMPLY;
        }
        public String getMatch_TIME() {
            return match_TIME;
        }
        public void setMatch_TIME(String match_TIME) {
            this.match_TIME = match_TIME;
        }
        public String getMatch_DATE() {
            return match_DATE;
        }
        public String getSpf_SP() {
            return spf_SP;
        }
        public void setSpf_SP(String spf_SP) {
            this.spf_SP = spf_SP;
        }
        public String getRang_QIU_SP() {
            return rang_QIU_SP;
        }
        public void setRang_QIU_SP(String rang_QIU_SP) {
            this.rang_QIU_SP = rang_QIU_SP;
        }
        public String getRq() {
            return rq;
        }
        public void setRq(String rq) {
            this.rq = rq;
        }
        public int getSheng_PING_FU() {
            return sheng_PING_FU;
        }
        public void setSheng_PING_FU(int sheng_PING_FU) {
            this.sheng_PING_FU = sheng_PING_FU;
        }
        public int getRang_QIU() {
            return rang_QIU;
        }
        public void setRang_QIU(int rang_QIU) {
            this.rang_QIU = rang_QIU;
        }
        public String getAsian_sp() {
            return asian_sp;
        }
        public void setAsian_sp(String asian_sp) {
            this.asian_sp = asian_sp;
        }
    }
}
