package com.zentarex.common.util.json;

public class JsonFormatException extends Exception {
}
