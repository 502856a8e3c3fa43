package com.sylevo.fragment;

class BindDataRunnable implements Runnable {
}
