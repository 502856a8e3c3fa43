package com.sylevo.cp365.model;

/**
 * Posted when the user goes back to the home screen.
 */
public class BackToHomeEvent {}
