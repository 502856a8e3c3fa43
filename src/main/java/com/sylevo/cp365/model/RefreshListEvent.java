package com.sylevo.cp365.model;

/**
 * Posted after a merchant was shielded; the shielded-merchant list reloads.
 */
public class RefreshListEvent {}
