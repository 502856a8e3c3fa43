/*
 * Declares an empty Scheme type that has no fields or methods.
 */
package com.sylevo.core.entity;

public class Scheme {
}
