package com.sylevo.cp365.model;

/**
 * Asks the lottery hall to reload its data.
 */
public class ReloadEvent {}
