/*
 * Declares no fields or methods; instances carry only what Object gives.
 */
package com.sylevo.base.hall;

public class HallItem {
}
