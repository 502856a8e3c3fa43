package com.sylevo.net.response;

public class HeMaiListData {
}
