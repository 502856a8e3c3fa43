package com.sylevo.betting;

public class ChineseNumber {
}
