package com.sylevo.cp365.event;

/**
 * Posted when the app is left; every open screen finishes.
 */
public class AppExitEvent {}
