package com.sylevo.core.model;

public class OmitItem {
}
