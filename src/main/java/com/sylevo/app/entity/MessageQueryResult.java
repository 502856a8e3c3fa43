package com.sylevo.app.entity;

public class MessageQueryResult {
}
