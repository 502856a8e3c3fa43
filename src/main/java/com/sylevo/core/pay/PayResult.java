package com.sylevo.core.pay;

public class PayResult {
}
