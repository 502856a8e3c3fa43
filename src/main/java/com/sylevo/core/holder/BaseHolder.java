package com.sylevo.core.holder;

public class BaseHolder {
}
