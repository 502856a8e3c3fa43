package com.sylevo.cp365.model;

/**
 * Posted when an order's details changed; the order screen reloads.
 */
public class OrderRefreshEvent {}
