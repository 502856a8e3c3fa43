/*
 * Declares no fields or methods; instances carry only what Object gives.
 */
package com.sylevo.betting.request;

public class Request {
}
