package com.sylevo.core.data;

public class BeidanMatchGroup {
}
