package com.sylevo.caibo.llytutil;

public class ResultChecker {
}
