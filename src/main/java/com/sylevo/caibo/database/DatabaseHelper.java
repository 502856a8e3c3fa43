package com.sylevo.caibo.database;

public class DatabaseHelper {
}
