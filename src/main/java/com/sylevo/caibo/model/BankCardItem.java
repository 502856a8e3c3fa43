package com.sylevo.caibo.model;

public class BankCardItem {
}
