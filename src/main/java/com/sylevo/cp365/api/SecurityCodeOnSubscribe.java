/*
 * Wraps a text request so its reply is checked for a security code, then either parsed into T or,
 * if rejected, used to send the user to login. call runs the source on a new thread, hands results
 * to ResponseHandler and hands errors to ErrorForwarder.
 */
package com.sylevo.cp365.api;

import com.sylevo.caibo.CaiboApp;
import com.sylevo.cp365.ui.activity.LoginActivity;

import java.lang.reflect.Type;

import org.json.JSONObject;

import retrofit.mime.TypedString;

import rx.Observable;
import rx.Subscriber;
import rx.android.schedulers.AndroidSchedulers;
import rx.schedulers.Schedulers;

public class SecurityCodeOnSubscribe<T> implements Observable.OnSubscribe<T> {

    Observable<TypedString> source;
    Type type;

    public SecurityCodeOnSubscribe(Observable<TypedString> source, Type type) {
        this.source = source;
        this.type = type;
    }

    final void redirectToLogin() {
        // Opens the login screen using the application instance as the context.
        LoginActivity.openLogin(CaiboApp.getInstance());
    }

    /**
     * A reply that does not contain the text security_code passes. Otherwise its JSON must have
     * security_code equal to "1", so {"security_code":"0"} fails, and malformed JSON fails too.
     */
    boolean isValidResponse(String responseString) {
        boolean result = true;
        if (responseString.contains("security_code")) {
            try {
                JSONObject json = new JSONObject(responseString);
                result = json.optString("security_code", "").equals("1");
            } catch (Exception e) {
                e.printStackTrace();
                result = false;
            }
        }
        return result;
    }

    @Override
    public void call(Subscriber<? super T> subscriber) {
        // Results are delivered on the main thread, so both the Gson parse and the login launch
        // run there.
        source.subscribeOn(Schedulers.newThread())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new ResponseHandler<T>(this, subscriber),
                        new ErrorForwarder(this, subscriber));
    }
}
