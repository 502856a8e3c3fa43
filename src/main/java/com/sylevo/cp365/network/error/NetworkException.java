/*
 * A Throwable, with an optional message, that ErrorAction answers with the network-error toast.
 */
package com.sylevo.cp365.network.error;

public class NetworkException extends Throwable {

    public NetworkException() {
    }

    public NetworkException(String detailMessage) {

        super(detailMessage);

    }

}
