/*
 * Empty class with no fields or methods.
 */
package com.sylevo.caibo.activity;

class EmptyHolder {
}
