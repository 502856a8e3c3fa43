package com.sylevo.client.response;

public class PlayTypeInfo {
}
