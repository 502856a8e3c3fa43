package com.zenbevio.secure.activity;

import android.content.Intent;

/**
 * Receives the result of a screen a dialog started through its BaseActivity.
 */
public interface ActivityResultListener {

    void onActivityResult(int requestCode, int resultCode, Intent data);
}
