package com.sylevo.app.model;

public class TaskResult1658 {
}
