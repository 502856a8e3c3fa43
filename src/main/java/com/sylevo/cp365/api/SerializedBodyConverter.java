/*
 * Converts Retrofit bodies in both directions. A reply is read whole into a TypedString, and a
 * request object is written with Java object serialization as an octet-stream body. fromBody
 * ignores the requested type, so every reply arrives as text.
 */
package com.sylevo.cp365.api;

import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.ObjectOutputStream;
import java.lang.reflect.Type;

import retrofit.converter.ConversionException;
import retrofit.converter.Converter;
import retrofit.mime.TypedByteArray;
import retrofit.mime.TypedInput;
import retrofit.mime.TypedOutput;
import retrofit.mime.TypedString;

public class SerializedBodyConverter implements Converter {
    @Override
    public Object fromBody(TypedInput body, Type type) throws ConversionException {
        try {
            InputStream input = body.in();
            ByteArrayOutputStream os = new ByteArrayOutputStream();
            int read = -1;
            // Reads one byte at a time until the end of the stream.
            while ((read = input.read()) != -1) {
                os.write(read);
            }
            // The bytes are decoded with the platform's default charset.
            return new TypedString(new String(os.toByteArray()));
        } catch (IOException ioe) {
            // A read failure is rethrown as IllegalArgumentException rather than as
            // ConversionException.
            throw new IllegalArgumentException("expect TypeByteArray but cannot get TypeByteArray");
        }
    }

    @Override
    public TypedOutput toBody(Object object) {
        ByteArrayOutputStream os = new ByteArrayOutputStream();
        ObjectOutputStream oos = null;
        try {
            // If writing fails, the error is only logged, and whatever bytes were already written
            // are still sent.
            oos = new ObjectOutputStream(os);
            oos.writeObject(object);
        } catch (IOException ioe) {
            ioe.printStackTrace();
        } finally {
            if (oos != null) {
                try {
                    // Flushing comes before the bytes are taken, because ObjectOutputStream
                    // buffers block data.
                    oos.flush();
                    oos.close();
                } catch (IOException ioe) {
                    ioe.printStackTrace();
                }
            }
        }
        // The serialized bytes are sent as they are.
        return new TypedByteArray("application/octet-stream", os.toByteArray());
    }
}
