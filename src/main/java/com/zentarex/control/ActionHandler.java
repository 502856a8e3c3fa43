package com.zentarex.control;

public interface ActionHandler {
}
