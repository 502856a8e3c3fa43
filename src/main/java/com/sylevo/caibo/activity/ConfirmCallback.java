package com.sylevo.caibo.activity;

import com.zentarex.control.DialogCallback;

class ConfirmCallback
  implements DialogCallback
{
  final PKBetConfirmHandler handler;

  ConfirmCallback(PKBetConfirmHandler paramPKBetConfirmHandler)
  {
    this.handler = paramPKBetConfirmHandler;
  }
  
  /**
   * Every action just returns true.
   */
  public boolean handleAction(int paramInt, Object[] paramArrayOfObject)
 {
    return true;
  }
}
