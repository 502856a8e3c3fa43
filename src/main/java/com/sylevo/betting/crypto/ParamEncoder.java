package com.sylevo.betting.crypto;

public class ParamEncoder {
}
