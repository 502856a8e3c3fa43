package com.sylevo.net.data;

public class ZhuiHaoIssueResponse {
}
