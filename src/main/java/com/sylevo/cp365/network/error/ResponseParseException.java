/*
 * Checked throwable with an optional detail message that extends Throwable, not Exception.
 */
package com.sylevo.cp365.network.error;

public class ResponseParseException extends Throwable {

    public ResponseParseException() {
    }

    public ResponseParseException(String detailMessage) {

        super(detailMessage);

    }

}
