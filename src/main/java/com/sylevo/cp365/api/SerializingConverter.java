/*
 * A Retrofit converter that passes bodies through as raw bytes. fromBody reads the whole response
 * stream into a TypedByteArray with no mime type and returns it whatever Type was requested.
 * toBody writes the object with Java serialization into a byte array.
 */
package com.sylevo.cp365.api;

import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.ObjectOutputStream;
import java.lang.reflect.Type;

import retrofit.converter.ConversionException;
import retrofit.converter.Converter;
import retrofit.mime.TypedByteArray;
import retrofit.mime.TypedInput;
import retrofit.mime.TypedOutput;

public class SerializingConverter implements Converter{

    @Override
    public Object fromBody(TypedInput body, Type type) throws ConversionException {

        TypedByteArray typedByteArray = null;
        try {
            typedByteArray = new TypedByteArray(null, org.apache.commons.io.IOUtils.toByteArray(body.in()));
        } catch (IOException e) {
            // A read failure comes out as an unchecked IllegalArgumentException, not as
            // ConversionException.
            throw new IllegalArgumentException("expect TypeByteArray but cannot get TypeByteArray");
        }
        return typedByteArray;
    }

    @Override
    public TypedOutput toBody(Object object) {

        ByteArrayOutputStream byteArrayOutputStream = new ByteArrayOutputStream();

        ObjectOutputStream out = null;

        try {

            out = new ObjectOutputStream(byteArrayOutputStream);

            out.writeObject(object);

        } catch (IOException e) {

            // A write failure is only printed, and the returned body then holds whatever bytes
            // were written before it.
            e.printStackTrace();

        } finally {

            if(out != null) {

                try {

                    // Flushing here, before toByteArray below, pushes any buffered object data
                    // into the byte array.
                    out.flush();

                    out.close();

                } catch (IOException e) {

                    e.printStackTrace();

                }

            }

        }



        return new TypedByteArray(null, byteArrayOutputStream.toByteArray());

    }

}
