package com.zentarex.common;

public class EventIds {
}
