package com.sylevo.cp365.model;

/**
 * Asks the order screen to show its share menu.
 */
public class ShareEvent {}
