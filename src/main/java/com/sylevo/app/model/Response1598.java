/*
 * Declares an empty class with no fields and no parse method.
 */
package com.sylevo.app.model;

public class Response1598 {
}
