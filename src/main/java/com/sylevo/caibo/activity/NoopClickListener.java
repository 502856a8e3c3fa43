package com.sylevo.caibo.activity;

import android.view.View;

class NoopClickListener
  implements View.OnClickListener
{
  final OrderStatusAdapter adapter;

  NoopClickListener(OrderStatusAdapter adapter)
  {
    this.adapter = adapter;
  }
  
  /**
   * Empty, so clicks on the rich-text spans have no effect.
   */
  public void onClick(View v)
  {
  }
}
