/*
 * Nests the league table reply in three layers: the outer code, then DatasEntity with a flag in
 * PlayEntity, the table rows and a legend for row colours. A reader checks code first, then
 * play.is_league, and only then walks league, pairing each row's color with the colorRemark
 * entries to show what that colour means. Every value is kept as a string, including position,
 * games and points, so callers must parse them before any arithmetic or numeric sorting.
 */
package com.sylevo.cp365.caibodata;

import java.util.List;

/**
 * League table of the match center. code "0" means no data; otherwise datas holds the table when
 * play.is_league is "1".
 */
public class ScoreRankData {
    private String code;
    private DatasEntity datas;

    public String getCode() {
        return code;
    }

    public DatasEntity getDatas() {
        return datas;
    }

    /**
     * Nothing here sets play, league or colorRemark, so any of them can be null rather than empty;
     * check before reading the flag or iterating.
     */
    public static class DatasEntity {
        private PlayEntity play;
        private List<LeagueData> league;
        private List<ColorRemarkEntity> colorRemark;

        public PlayEntity getPlay() {
            return play;
        }

        public List<LeagueData> getLeague() {
            return league;
        }

        public List<ColorRemarkEntity> getColorRemark() {
            return colorRemark;
        }

        public static class PlayEntity {
            private String is_league;

            public String getIs_league() {
                return is_league;
            }
        }

        /** One row of the table. */
        public static class LeagueData {
            private String num;
            private String team_name;
            private String sai;
            private String win;
            private String same;
            private String lost;
            private String score;
            private String color;

            public String getNum() {
                return num;
            }

            public String getTeam_name() {
                return team_name;
            }

            public String getSai() {
                return sai;
            }

            public String getWin() {
                return win;
            }

            public String getSame() {
                return same;
            }

            public String getLost() {
                return lost;
            }

            public String getScore() {
                return score;
            }

            public String getColor() {
                return color;
            }
        }

        /** What a row colour means. */
        public static class ColorRemarkEntity {
            /**
             * Holds one legend entry: a colour value as used in row color, and the text it stands
             * for.
             */
            private String color;
            private String remark;

            public String getColor() {
                return color;
            }

            public String getRemark() {
                return remark;
            }
        }
    }
}
