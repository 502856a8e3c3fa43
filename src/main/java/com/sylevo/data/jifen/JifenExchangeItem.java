/*
 * Declares an empty class in the jifen data package, with no fields or methods.
 */
package com.sylevo.data.jifen;

public class JifenExchangeItem {
}
