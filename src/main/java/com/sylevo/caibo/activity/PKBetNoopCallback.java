/*
 * Dialog callback for PKBetConfirmActivity that ignores the action id and data and always returns
 * true.
 */
package com.sylevo.caibo.activity;

import com.zentarex.control.DialogCallback;

class PKBetNoopCallback
  implements DialogCallback
{
  final PKBetConfirmActivity activity;

  PKBetNoopCallback(PKBetConfirmActivity activity)
  {
    this.activity = activity;
  }
  
  public boolean handleAction(int actionId, Object[] data)
  {
    return true;
  }
}
