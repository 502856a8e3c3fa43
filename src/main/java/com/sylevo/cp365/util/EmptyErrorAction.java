package com.sylevo.cp365.util;

final class EmptyErrorAction
    implements rx.c.b_2
{
    @Override
    public void call(Object t) {
        onError((Throwable) t);
    }
    public void onError(Throwable throwable)
    {
    }
}
