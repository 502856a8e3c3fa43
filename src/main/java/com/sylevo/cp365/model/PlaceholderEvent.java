package com.sylevo.cp365.model;

/**
 * Event a fragment registers for so EventBus accepts its registration; carries nothing.
 */
public class PlaceholderEvent {}
