/*
 * Holds a schedule as a list of LunEntity match rows, plus an index and a size. The three outer
 * fields are set independently, so nothing ensures that lunSize equals the length of lun or that
 * lunIndex points inside it; callers must keep them in step.
 */
package com.sylevo.cp365.caibodata;

public class Schedule {
    /**
     * Starts at -1 rather than Java's default of 0, so a Schedule whose index was never set can be
     * told apart from one set to the first row.
     */
    private int lunIndex = -1;
    /**
     * Defaults to 0; with lun holding 5 rows and setLunSize never called, getLunSize still returns
     * 0.
     */
    private int lunSize;
    private java.util.List<LunEntity> lun;

    public void setLunIndex(int lunIndex) {
        this.lunIndex = lunIndex;
    }

    public void setLunSize(int lunSize) {
        this.lunSize = lunSize;
    }

    public void setLun(java.util.List<LunEntity> lun) {
        this.lun = lun;
    }

    public int getLunIndex() {
        return lunIndex;
    }

    public int getLunSize() {
        return lunSize;
    }

    public java.util.List<LunEntity> getLun() {
        return lun;
    }

    /**
     * One match row with both team names, goal counts, a date, ids and outcome fields, all kept as
     * strings. A score of 2 to 1 arrives as host_goal "2" and guest_goal "1", and these must be
     * parsed before they can be compared.
     */
    public static class LunEntity {
        private String fsl;
        private String guest_goal;
        private String guest_name;
        private String host_goal;
        private String host_name;
        /**
         * lost, same and win are separate strings; nothing here derives them from the goal fields.
         */
        private String lost;
        private String match_date;
        private String play_id;
        private String result;
        private String same;
        private String win;

        public void setFsl(String fsl) {
            this.fsl = fsl;
        }

        public void setGuest_goal(String guest_goal) {
            this.guest_goal = guest_goal;
        }

        public void setGuest_name(String guest_name) {
            this.guest_name = guest_name;
        }

        public void setHost_goal(String host_goal) {
            this.host_goal = host_goal;
        }

        public void setHost_name(String host_name) {
            this.host_name = host_name;
        }

        public void setLost(String lost) {
            this.lost = lost;
        }

        public void setMatch_date(String match_date) {
            this.match_date = match_date;
        }

        public void setPlay_id(String play_id) {
            this.play_id = play_id;
        }

        public void setResult(String result) {
            this.result = result;
        }

        public void setSame(String same) {
            this.same = same;
        }

        public void setWin(String win) {
            this.win = win;
        }

        public String getFsl() {
            return fsl;
        }

        public String getGuest_goal() {
            return guest_goal;
        }

        public String getGuest_name() {
            return guest_name;
        }

        public String getHost_goal() {
            return host_goal;
        }

        public String getHost_name() {
            return host_name;
        }

        public String getLost() {
            return lost;
        }

        public String getMatch_date() {
            return match_date;
        }

        public String getPlay_id() {
            return play_id;
        }

        public String getResult() {
            return result;
        }

        public String getSame() {
            return same;
        }

        public String getWin() {
            return win;
        }
    }
}
