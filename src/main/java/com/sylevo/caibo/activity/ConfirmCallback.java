/*
 * Dialog callback given to PKBetConfirmHandler's message dialog; it does nothing and returns true
 * for every action and data array.
 */
package com.sylevo.caibo.activity;

import com.zentarex.control.DialogCallback;

class ConfirmCallback
  implements DialogCallback
{
  final PKBetConfirmHandler handler;

  ConfirmCallback(PKBetConfirmHandler handler)
  {
    this.handler = handler;
  }
  
  public boolean handleAction(int actionId, Object[] data)
 {
    return true;
  }
}
