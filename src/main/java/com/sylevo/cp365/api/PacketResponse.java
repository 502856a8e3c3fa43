/*
 * Carries a binary reply as a short reply code plus the stream, which is positioned just after
 * that code.
 */
package com.sylevo.cp365.api;

import java.io.DataInputStream;

public class PacketResponse {
    public DataInputStream stream;
    public short code;

    public PacketResponse(DataInputStream responseIn, short responseCode) {
        this.stream = responseIn;
        this.code = responseCode;
    }
}
