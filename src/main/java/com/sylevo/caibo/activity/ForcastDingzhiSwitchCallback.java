package com.sylevo.caibo.activity;

class ForcastDingzhiSwitchCallback {
}
