package com.zentarex.common.util.json;

public class DataException extends Exception {
}
