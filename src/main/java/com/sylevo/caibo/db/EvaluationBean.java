package com.sylevo.caibo.db;

public class EvaluationBean {
}
