package com.sylevo.protocol.util;

public class AmountValidator {
}
