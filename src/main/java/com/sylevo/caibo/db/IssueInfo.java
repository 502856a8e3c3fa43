/*
 * Holds an issue number, status, close time and cutoff time, which only the four-argument
 * constructor sets. The no-argument constructor leaves all four null.
 */
package com.sylevo.caibo.db;

public class IssueInfo {
    private String issueNo;
    private String status;
    private String closeTime;
    private String cutoffTime;

    public IssueInfo() {
    }

    public IssueInfo(String issueNo, String status, String closeTime, String cutoffTime) {
        this.issueNo = issueNo;
        this.status = status;
        this.closeTime = closeTime;
        this.cutoffTime = cutoffTime;
    }

    public String getIssueNo() {
        return issueNo;
    }

    public String getStatus() {
        return status;
    }

    public String getCloseTime() {
        return closeTime;
    }

    public String getCutoffTime() {
        return cutoffTime;
    }

    /**
     * issue and lotteryName are public fields kept apart from issueNo; neither constructor sets
     * them.
     */
    public String issue;
    public String lotteryName;
}
