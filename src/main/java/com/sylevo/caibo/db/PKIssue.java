/*
 * An issue number and its status, both public strings.
 */
package com.sylevo.caibo.db;

public class PKIssue {
    public String issue;
    public String status;
}
