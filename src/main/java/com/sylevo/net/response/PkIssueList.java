package com.sylevo.net.response;

public class PkIssueList {
}
