/*
 * Checked throwable with an optional message; catch (Exception) misses it, since it extends
 * Throwable.
 */
package com.sylevo.cp365.network.error;

public class ResponseConversionException extends Throwable {

    public ResponseConversionException() {
    }

    public ResponseConversionException(String detailMessage) {

        super(detailMessage);

    }

}
