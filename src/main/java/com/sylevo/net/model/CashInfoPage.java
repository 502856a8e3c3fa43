package com.sylevo.net.model;

public class CashInfoPage {
}
