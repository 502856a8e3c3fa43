package com.sylevo.caibo.activity;

import com.zentarex.control.DialogCallback;

class PKBetNoopCallback
  implements DialogCallback
{
  final PKBetConfirmActivity activity;

  PKBetNoopCallback(PKBetConfirmActivity paramPKBetConfirmActivity)
  {
    this.activity = paramPKBetConfirmActivity;
  }
  
  /**
   * Returns true for every action and has no other effect.
   */
  public boolean handleAction(int paramInt, Object[] paramArrayOfObject)
  {
    return true;
  }
}
