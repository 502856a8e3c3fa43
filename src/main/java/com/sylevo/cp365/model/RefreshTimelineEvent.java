package com.sylevo.cp365.model;

/**
 * Asks the timeline plaza to reload.
 */
public class RefreshTimelineEvent {}
