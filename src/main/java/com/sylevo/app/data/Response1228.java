package com.sylevo.app.data;

public class Response1228 {
}
