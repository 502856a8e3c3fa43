package com.sylevo.core.model;

public class SelectItem {
}
