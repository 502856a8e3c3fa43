package com.zentarex.common;

public class PlayTypeMapper {
}
