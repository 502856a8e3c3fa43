package com.zentarex.control;

public class WanfaViewHolder {
}
