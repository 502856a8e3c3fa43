package com.sylevo.caibo.activity;

/**
 * Events of a pull-to-refresh list with a load-more footer, handed to the screen: the same events
 * as ListActionCallback, under the name most list screens use.
 */
public interface ListViewCallback extends ListActionCallback {
}
