package com.sylevo.caibo.activity;

class ForcastTextCallback {
}
