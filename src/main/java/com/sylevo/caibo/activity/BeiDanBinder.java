package com.sylevo.caibo.activity;

class BeiDanBinder {
}
