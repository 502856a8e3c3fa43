package com.zentarex.common;

public class BetTypes {
}
