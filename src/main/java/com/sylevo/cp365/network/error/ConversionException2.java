package com.sylevo.cp365.network.error;

public class ConversionException2 extends Throwable {

    public ConversionException2() {
    }

    public ConversionException2(String detailMessage) {

        super(detailMessage);

    }

}
