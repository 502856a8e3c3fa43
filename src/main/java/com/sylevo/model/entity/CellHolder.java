package com.sylevo.model.entity;

public class CellHolder {
}
