/*
 * An Rx error callback that casts the value to Throwable and then discards it.
 */
package com.sylevo.cp365.util;

final class EmptyErrorAction
    implements rx.functions.Action1
{
    @Override
    public void call(Object t) {
        onError((Throwable) t);
    }
    public void onError(Throwable throwable)
    {
    }
}
