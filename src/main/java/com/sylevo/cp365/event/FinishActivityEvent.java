package com.sylevo.cp365.event;

/**
 * Posted to close every screen that listens for it.
 */
public class FinishActivityEvent {}
