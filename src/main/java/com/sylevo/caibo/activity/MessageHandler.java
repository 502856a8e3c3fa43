/*
 * Turns RequestCallback calls into messages on this handler's thread. postResult and postMessage
 * both pack their four values into what, arg1, arg2 and obj, and handleMessage does nothing here
 * so that subclasses can override it.
 */
package com.sylevo.caibo.activity;

import android.os.Handler;
import android.os.Message;

import com.zentarex.common.net.RequestCallback;

/**
 * 回调函数后接受消息
 */
public class MessageHandler extends Handler implements RequestCallback
{
    public MessageHandler() {
    }

    @Override
    public void postResult(int handlerId, int resultCode, int result, Object msgObj)
    {
        sendMessage(Message.obtain(this, handlerId, resultCode, result, msgObj));
    }

    @Override
    public void postMessage(int handlerId, int resultCode, int result, Object msgObj)
    {
        sendMessage(Message.obtain(this, handlerId, resultCode, result, msgObj));
    }

    @Override
    public void handleMessage(Message msg)
    {
    }

}
