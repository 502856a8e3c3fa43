package com.sylevo.core.bean;

public class ForecastBean {
}
