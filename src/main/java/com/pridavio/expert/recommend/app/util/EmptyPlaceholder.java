/*
 * Declares an empty class with no fields or methods.
 */
package com.pridavio.expert.recommend.app.util;

public class EmptyPlaceholder {
}
