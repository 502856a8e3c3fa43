package com.zentarex.control;

public class WanfaItem {
}
