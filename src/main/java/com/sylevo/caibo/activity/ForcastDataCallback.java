package com.sylevo.caibo.activity;

class ForcastDataCallback {
}
