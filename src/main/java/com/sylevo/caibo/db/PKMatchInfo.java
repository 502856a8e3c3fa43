package com.sylevo.caibo.db;

public class PKMatchInfo {
}
