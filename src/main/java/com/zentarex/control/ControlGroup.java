package com.zentarex.control;

public class ControlGroup {
}
