package com.sylevo.api.response;

public class ResultData {
}
