package com.sylevo.lib.bean;

public class IssueCheckResult {
}
