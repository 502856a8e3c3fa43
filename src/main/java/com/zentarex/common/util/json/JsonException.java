package com.zentarex.common.util.json;

public class JsonException extends Exception {
}
