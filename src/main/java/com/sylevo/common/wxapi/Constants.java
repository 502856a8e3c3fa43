package com.sylevo.common.wxapi;

public class Constants {
}
