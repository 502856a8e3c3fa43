/*
 * An issue and its first date, both strings read through getters only.
 */
package com.sylevo.caibo.db;

public class KaijiangIssueBean {
    private String issue;
    private String firstDate;

    public String getIssue() {
        return issue;
    }

    public String getFirstDate() {
        return firstDate;
    }
}
