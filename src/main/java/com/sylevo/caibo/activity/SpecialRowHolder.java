package com.sylevo.caibo.activity;

class SpecialRowHolder {
    Object getRowLayouts() { return null; }
    Object getLabelViews() { return null; }
}
