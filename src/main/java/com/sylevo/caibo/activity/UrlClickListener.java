/*
 * Shows the bet info dialog with the title and link captured when the listener was created, on
 * every click.
 */
package com.sylevo.caibo.activity;

import android.view.View;

class UrlClickListener implements View.OnClickListener
{
    final TimeLineAdapter adapter;

    String title, link;

    public UrlClickListener(TimeLineAdapter adapter, String title, String link)
    {
        this.adapter = adapter;
        this.title = title;
        this.link = link;
    }

    @Override
    public void onClick(View v)
    {
        BetInfoDialog.showBetInfo(adapter.activity, title, link);
    }
}
