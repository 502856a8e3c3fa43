package com.zentarex.control;

public class ForecastInfoDialog extends android.app.Dialog {
}
