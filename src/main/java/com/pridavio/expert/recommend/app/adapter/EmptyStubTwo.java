/*
 * Declares an empty package-private class with no fields or methods.
 */
package com.pridavio.expert.recommend.app.adapter;

class EmptyStubTwo {
}
