package com.zentarex.common;

public class MobClickEvents {
}
