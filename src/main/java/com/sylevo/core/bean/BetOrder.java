package com.sylevo.core.bean;

public class BetOrder {
}
