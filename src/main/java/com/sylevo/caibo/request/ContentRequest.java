package com.sylevo.caibo.request;

public class ContentRequest {
}
