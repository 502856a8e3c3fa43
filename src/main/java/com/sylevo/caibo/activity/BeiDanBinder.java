package com.sylevo.caibo.activity;

class BeiDanBinder {
    boolean activity;
    Object currentHolder;
}
