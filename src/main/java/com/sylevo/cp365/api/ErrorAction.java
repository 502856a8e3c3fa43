/*
 * Turns an error delivered to an RxJava subscriber into feedback for the user. call casts the
 * value and hands it to handleError, which prints the stack trace and then picks one reaction by
 * the exception's class. Parse, network, server and conversion errors each show their own short
 * toast. An expired session opens the login screen instead, and anything else shows the
 * unknown-error toast.
 */
package com.sylevo.cp365.api;

import android.content.Context;
import android.widget.Toast;

import com.sylevo.caibowin.R;
import com.sylevo.cp365.network.error.ResponseConversionException;
import com.sylevo.cp365.network.error.NetworkException;
import com.sylevo.cp365.network.error.ResponseParseException;
import com.sylevo.cp365.network.error.ServerException;
import com.sylevo.cp365.network.error.SessionExpiredException;
import com.sylevo.cp365.ui.activity.LoginActivity;

public class ErrorAction implements rx.functions.Action1{

    Context context;

    public ErrorAction(Context context) {
        this.context = context;
    }

    @Override
    public void call(Object throwable) {
        // A value that is not a Throwable fails this cast with ClassCastException.
        handleError((Throwable) throwable);
    }

    public void handleError(Throwable throwable) {
        throwable.printStackTrace();

        // The checks run in this order and only the first match reacts, so an error that passes
        // several checks gets the earliest branch.
        if (throwable instanceof ResponseParseException) {
            Toast.makeText(context, context.getString(R.string.parseerror), Toast.LENGTH_SHORT).show();
        } else if (throwable instanceof SessionExpiredException) {
            LoginActivity.openLogin(context);
        } else if (throwable instanceof NetworkException) {
            Toast.makeText(context, context.getString(R.string.neterror), Toast.LENGTH_SHORT).show();
        } else if (throwable instanceof ServerException) {
            Toast.makeText(context, R.string.servererror, Toast.LENGTH_SHORT).show();
        } else if(throwable instanceof ResponseConversionException) {
            Toast.makeText(context, context.getString(R.string.conversionerror), Toast.LENGTH_SHORT).show();
        }else{
            Toast.makeText(context, R.string.unkownerror, Toast.LENGTH_SHORT).show();
        }
    }
}
