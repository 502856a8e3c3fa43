package com.sylevo.betting;

public class BetUtil {
}
