package com.sylevo.app.bean;

public class Response1603 {
}
