/*
 * A Throwable, with an optional message, that ErrorAction answers with the server-error toast.
 */
package com.sylevo.cp365.network.error;

public class ServerException extends Throwable {

    public ServerException() {
    }

    public ServerException(String detailMessage) {

        super(detailMessage);

    }

}
