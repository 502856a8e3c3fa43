package com.sylevo.cp365.event;

/**
 * Posted when the bet record list is left, so screens showing records reload.
 */
public class RefreshEvent {}
