package com.sylevo.data.info;

public class BankInfo {
}
