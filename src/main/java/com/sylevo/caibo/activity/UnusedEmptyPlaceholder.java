/*
 * An empty package-private class with no fields or methods.
 */
package com.sylevo.caibo.activity;

class UnusedEmptyPlaceholder {
}
