package com.sylevo.net.model;

public class TiKuanRecordList {
}
