/*
 * Wraps a list of league type entries, each with an ID, a NAME and a MATCHDATE, all as read-only
 * Strings.
 */
package com.pridavio.expert.recommend.app.model;

import java.io.Serializable;
import java.util.List;

public class ListLeagueTypeInfo implements Serializable {
    private List<ListLeagueTypeInfo.LeagueTypeInfo> result;
    public List<ListLeagueTypeInfo.LeagueTypeInfo> getResult() {
        return result;
    }
    public static class LeagueTypeInfo implements Serializable {
        private String ID;
        private String NAME;
        /**
         * MATCHDATE is plain text; nothing here parses it, so any date format is accepted.
         */
        private String MATCHDATE;
        public String getID() {
            return ID;
        }
        public String getNAME() {
            return NAME;
        }
        public String getMATCHDATE() {
            return MATCHDATE;
        }
    }
}
