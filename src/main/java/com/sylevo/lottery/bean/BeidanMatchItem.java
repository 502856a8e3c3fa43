package com.sylevo.lottery.bean;

public class BeidanMatchItem {
}
