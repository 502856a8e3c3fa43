package com.sylevo.app.bean;

public class DetailItem {
}
