package com.sylevo.cp365.network.error;

public class ParseException2 extends Throwable {

    public ParseException2() {
    }

    public ParseException2(String detailMessage) {

        super(detailMessage);

    }

}
