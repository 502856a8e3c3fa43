package com.zentarex.common.util.json;

public class OddsParseException extends Exception {
}
