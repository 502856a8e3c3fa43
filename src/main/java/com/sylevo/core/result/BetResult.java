package com.sylevo.core.result;

public class BetResult {
}
