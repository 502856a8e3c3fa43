package com.sylevo.cp365.event;

/**
 * Posted after the user has logged in or bound an account.
 */
public class LoginEvent {}
