package com.sylevo.caibo.activity;

class PkRecordAdapter {
}
