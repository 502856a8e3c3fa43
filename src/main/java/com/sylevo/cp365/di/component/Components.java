/*
 * Declares an empty package-private class with no members.
 */
package com.sylevo.cp365.di.component;

class Components {
}
