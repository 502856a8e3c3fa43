package com.sylevo.protocol.model;

public class ExpertRecord {
}
