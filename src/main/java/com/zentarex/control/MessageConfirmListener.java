package com.zentarex.control;

public interface MessageConfirmListener {
}
