package com.sylevo.app.model;

public class InpourHistoryResult {
}
