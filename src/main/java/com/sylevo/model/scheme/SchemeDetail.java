package com.sylevo.model.scheme;

public class SchemeDetail {
}
