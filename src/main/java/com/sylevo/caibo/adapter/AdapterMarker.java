/*
 * Empty package-private interface with no methods, usable only as a type tag inside this package.
 */
package com.sylevo.caibo.adapter;

interface AdapterMarker { }
