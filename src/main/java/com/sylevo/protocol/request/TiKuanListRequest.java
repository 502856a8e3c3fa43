/*
 * Declares a public class with no members of its own.
 */
package com.sylevo.protocol.request;

public class TiKuanListRequest {
}
