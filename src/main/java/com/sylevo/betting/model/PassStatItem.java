package com.sylevo.betting.model;

public class PassStatItem {
}
