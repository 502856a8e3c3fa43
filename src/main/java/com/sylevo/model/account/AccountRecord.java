package com.sylevo.model.account;

public class AccountRecord {
}
