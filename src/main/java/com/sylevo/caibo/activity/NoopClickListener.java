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
   * Empty: a span in the rich text handles its own click.
   */
  public void onClick(View v)
  {
  }
}
