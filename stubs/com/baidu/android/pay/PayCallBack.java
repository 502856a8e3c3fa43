/* Stand-in for the Baidu Wallet SDK's pay result callback (com.baidu.android.pay, not served by any registry). */
package com.baidu.android.pay;

public interface PayCallBack {
    boolean isHideLoadingDialog();

    void onPayResult(int resultCode, String resultDesc);
}
