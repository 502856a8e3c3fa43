package com.sylevo.fragment;

class OnForcastActionListener {
}
