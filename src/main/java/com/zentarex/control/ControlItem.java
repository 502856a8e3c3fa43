package com.zentarex.control;

public class ControlItem {
}
