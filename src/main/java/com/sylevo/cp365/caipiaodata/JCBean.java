/*
 * Holds one match entry as public string fields, such as teams, league, odds, handicap, times,
 * status and recommendation. It also holds selection state in selected, selectedList and the isDan
 * and isParent flags. It travels as a Parcelable: the Parcel constructor reads fields in exactly
 * the order writeToParcel writes them, so a field added or moved must change in both at the same
 * position. The display helpers only read fields and build text; none of them changes state.
 */
package com.sylevo.cp365.caipiaodata;

import android.os.Parcel;
import android.os.Parcelable;
import android.text.TextUtils;

import java.util.ArrayList;

public class JCBean implements Parcelable {

    /**
     * Outcome labels for win, lose and draw; nothing in this class reads them, so callers decide
     * how they reach selected or selectedList.
     */
    public final static String SELECTED_WIN = "胜";

    public final static String SELECTED_LOSE = "负";

    public final static String SELECTED_DRAW = "平";

    public String matchNo;

    public String matchLeague;

    /**
     * 对阵id
     */
    public String matchId;

    /**
     * 主队
     */
    public String hostTeam;

    /**
     * 主队id
     */
    public String hostId;

    /**
     * 客队
     */
    public String guestTeam;

    /**
     * 客队id
     */
    public String guestId;

    /**
     * 剩余时间
     */
    public String leftTime;

    /**
     * 截至日期
     */
    public String deadLine;

    /**
     * 赔率
     */
    public String odds;

    /**
     * 欧赔赔率
     */
    public String europOdds;

    /**
     * 让球数
     */
    public String concedePoint;

    /**
     * 主队进球
     */
    public String score;

    /**
     * 比赛中状态
     */
    public String status;

    /**
     * 比赛结果
     */
    public String result;

    /**
     * 游戏id
     */
    public String playId;

    /**
     * 不让球赔率
     */
    public String notConcedeOdds;

    /**
     * 推荐
     */
    public String recommend;

    /**
     * 比赛状态
     */
    public String matchStatus;

    /**
     * 比赛开始时间
     */
    public String matchTime;

    public String isZhongli;

    /**
     * 当前期次
     */
    public String dateAndweek;

    /**
     * XXXX-XX-XX形式
     */
    public String periodDate;

    /**
     * 当前期次标志
     */
    public boolean isCurrent;

    /**
     * 是否是大串，区分是否单关
     */
    public boolean isParent;

    /**
     * 是否为胆
     */
    public boolean isDan;

    public String excludeDanguan;

    public String includeDanguan;

    /**
     * 大串名字
     */
    public String parentName;

    /**
     * 所属玩法
     */
    public String belongPlayWay;

    /**
     * 所属彩种，JCBean都是竞彩
     */
    public String belongLotteryId;

    /**
     * Starts empty for beans built with the no-argument constructor; the Parcel constructor
     * replaces it with whatever string was written.
     */
    public String selected = "";

    /**
     * 周几
     */
    public String week;

    /**
     * 奇胜奇平奇负，偶胜偶平偶负等
     */
    public String matchType;

    /**
     * 大串中的项数
     */
    public String allChildCount = "0";

    /**
     * Entries joined by getSelectedList. Both constructors start it empty, but the Parcel
     * constructor then replaces it with the list read back.
     */
    public ArrayList<String> selectedList;

    public JCBean() {
        super();
        selectedList = new ArrayList<String>();
    }


    /**
     * Reads thirty-one strings, three bytes for the booleans, allChildCount, then the list, in
     * writeToParcel's order; any mismatch shifts values into the wrong fields.
     */
    protected JCBean(Parcel in) {
        super();
        selectedList = new ArrayList<String>();
        this.matchNo = in.readString();
        this.matchLeague = in.readString();
        this.matchId = in.readString();
        this.hostTeam = in.readString();
        this.hostId = in.readString();
        this.guestTeam = in.readString();
        this.guestId = in.readString();
        this.leftTime = in.readString();
        this.deadLine = in.readString();
        this.odds = in.readString();
        this.europOdds = in.readString();
        this.concedePoint = in.readString();
        this.score = in.readString();
        this.status = in.readString();
        this.result = in.readString();
        this.playId = in.readString();
        this.notConcedeOdds = in.readString();
        this.recommend = in.readString();
        this.matchStatus = in.readString();
        this.matchTime = in.readString();
        this.isZhongli = in.readString();
        this.dateAndweek = in.readString();
        this.excludeDanguan = in.readString();
        this.includeDanguan = in.readString();
        this.parentName = in.readString();
        this.belongPlayWay = in.readString();
        this.belongLotteryId = in.readString();
        this.selected = in.readString();
        this.week = in.readString();
        this.matchType = in.readString();
        this.periodDate = in.readString();
        // Any nonzero byte reads as true, matching the 1 or 0 that writeToParcel writes.
        this.isCurrent = in.readByte() != 0;
        this.isParent = in.readByte() != 0;
        this.isDan = in.readByte() != 0;
        this.allChildCount = in.readString();
        this.selectedList = in.createStringArrayList();
    }


    /**
     * 获取当前JCBean 截止时间文案
     */
    public String getShowDeadLine() {
        // Null or empty deadLine is returned unchanged. Otherwise it splits on a space and keeps
        // the second piece plus 截止, so "d 22:00" gives "22:00截止". A value with no space gives an
        // empty string, and pieces after the second are dropped.
        String endTime = deadLine;

        if (!TextUtils.isEmpty(deadLine)) {
            String[] deadLines = deadLine.split(" ");
            int deadLineLen = deadLines.length;
            endTime = deadLineLen > 1 ? deadLines[1] + "截止" : "";
        }

        return endTime;
    }

    /**
     * 获取大串中，选中了那些玩法
     */
    public String getSelectedList() {
        // Joins non-empty entries with commas, skipping null and empty ones: ["A", "", "B"] gives
        // "A,B", and an empty list gives an empty string.
        StringBuilder builder = new StringBuilder();

        for (String select : selectedList) {
            if (!TextUtils.isEmpty(select)) {
                builder.append(select).append(",");
            }
        }

        // Every entry is followed by a comma, so the last comma is the trailing one; the guard
        // keeps deleteCharAt from getting -1 when nothing was appended.
        if (builder.length() > 0) {
            builder.deleteCharAt(builder.lastIndexOf(","));
        }

        return builder.toString();
    }

    /**
     * 获取正确的标题
     */
    public String getTitle() {
        // Expects a dash-separated date, an underscore and a week label: "a-b-c_w" gives "b月c日 w".
        // Without an underscore, or with fewer than three date parts, that part is empty. The
        // count is always appended, so with allChildCount "3" the result is "b月c日 w  3场比赛". An
        // empty dateAndweek is kept as is, and a null one prints as null.
        String title = dateAndweek;

        if (!TextUtils.isEmpty(dateAndweek)) {
            String[] originalTitle = dateAndweek.split("_");
            String week = originalTitle.length > 1 ? originalTitle[1] : "";

            String[] datePart;
            if (originalTitle.length > 1) {
                datePart = originalTitle[0].split("-");
            } else {
                datePart = new String[]{""};
            }
            title = datePart.length > 2 ? datePart[1] + "月" + datePart[2] + "日 " + week : "";
        }

        return title + "  " + allChildCount + "场比赛";
    }


    /**
     * Splits recommend on dashes, so "a-b" gives two items; a null or empty recommend gives one
     * empty string, so reading index 0 works in that case.
     */
    public String[] getWeRecommend() {
        String[] output;

        if (TextUtils.isEmpty(recommend)) {
            output = new String[]{""};
        } else {
            output = recommend.split("-");
        }

        return output;

    }


    @Override
    public int describeContents() {

        return 0;
    }


    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // flags is not consulted; this write order defines the layout that the Parcel constructor
        // reads back.
        dest.writeString(this.matchNo);
        dest.writeString(this.matchLeague);
        dest.writeString(this.matchId);
        dest.writeString(this.hostTeam);
        dest.writeString(this.hostId);
        dest.writeString(this.guestTeam);
        dest.writeString(this.guestId);
        dest.writeString(this.leftTime);
        dest.writeString(this.deadLine);
        dest.writeString(this.odds);
        dest.writeString(this.europOdds);
        dest.writeString(this.concedePoint);
        dest.writeString(this.score);
        dest.writeString(this.status);
        dest.writeString(this.result);
        dest.writeString(this.playId);
        dest.writeString(this.notConcedeOdds);
        dest.writeString(this.recommend);
        dest.writeString(this.matchStatus);
        dest.writeString(this.matchTime);
        dest.writeString(this.isZhongli);
        dest.writeString(this.dateAndweek);
        dest.writeString(this.excludeDanguan);
        dest.writeString(this.includeDanguan);
        dest.writeString(this.parentName);
        dest.writeString(this.belongPlayWay);
        dest.writeString(this.belongLotteryId);
        dest.writeString(this.selected);
        dest.writeString(this.week);
        dest.writeString(this.matchType);
        dest.writeString(this.periodDate);
        dest.writeByte(isCurrent ? (byte) 1 : (byte) 0);
        dest.writeByte(isParent ? (byte) 1 : (byte) 0);
        dest.writeByte(isDan ? (byte) 1 : (byte) 0);
        dest.writeString(allChildCount);
        dest.writeStringList(selectedList);
    }


    /**
     * Android looks up this static CREATOR to rebuild beans from a Parcel; createFromParcel
     * delegates to the protected constructor.
     */
    public static final Creator<JCBean> CREATOR = new Creator<JCBean>() {

        @Override
        public JCBean createFromParcel(Parcel source) {

            return new JCBean(source);
        }


        @Override
        public JCBean[] newArray(int size) {

            return new JCBean[size];
        }
    };

}
