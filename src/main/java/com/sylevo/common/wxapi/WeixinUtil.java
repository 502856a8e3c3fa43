package com.sylevo.common.wxapi;

public class WeixinUtil {
}
