/* Stand-in for the Baidu Wallet SDK's init callback (com.baidu.android.pay, not served by any registry). */
package com.baidu.android.pay;

public interface InitCallBack {
    void onComplete(boolean result);
}
