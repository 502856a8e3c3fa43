/*
 * An empty package-private class with no fields or methods.
 */
package com.zentarex.widget;

class Placeholder {

}
