/*
 * A Throwable with no message whose arrival makes ErrorAction open the login screen.
 */
package com.sylevo.cp365.network.error;

public class SessionExpiredException extends Throwable {

}
