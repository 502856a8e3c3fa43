/*
 * Bridges the request manager and the connection layer: execute submits each Connection and
 * records which call id it serves, and the response callbacks map the connection id back to that
 * call id to deliver data or an error. Gzip-encoded bodies are decompressed first. A response
 * whose connection id is no longer recorded, because it was cancelled or already answered, is
 * dropped.
 */
package com.sylevo.caibo.service;

import com.zentarex.common.connection.Connection;
import com.zentarex.common.connection.ConnectionListener;
import com.zentarex.common.connection.ConnectionManager;
import com.zentarex.common.net.ResponseHeaders;
import com.zentarex.common.net.util.GzipUtil;
import com.zentarex.common.request.RequestExecutor;
import com.zentarex.common.net.RequestManager;
import com.zentarex.common.request.RequestRelay;
import com.zentarex.common.request.ResponseEvent;

import java.io.InputStream;
import java.util.Hashtable;

/**
 * Dispatcher for the request manager: sends requests as connections and
 * passes their responses back.
 */
public class RequestDispatcher extends RequestExecutor implements ConnectionListener {
    /**
     * Maps connection id to the call id it serves; this table is also the lock guarding both
     * tables.
     */
    Hashtable requestHandles;

    /**
     * Maps call id to its Connection so a cancel can find and stop it.
     */
    Hashtable pendingRequests;

    ConnectionManager listener;

    public RequestDispatcher(RequestManager d, ConnectionManager l) {
        super(d);
        this.requestHandles = new Hashtable();
        this.pendingRequests = new Hashtable();
        this.listener = l;
    }

    @Override
    public void onResponse(int handle, int statusCode, byte[] data, ResponseHeaders headers) {
        // Handle the gzip encoding here!!!!!
        // we should not save the data if error occurs
        if (data != null && headers != null) {
            // Only responses with both data and headers are checked for gzip; a failed
            // decompression drops the data and sets the status to 603.
            try {
                String tmp = headers.getHeader("Content-Encoding");

                if (tmp != null && tmp.equals("gzip")) {
                    data = GzipUtil.decompress(data);
                }
            } catch (Exception e) {
                data = null;
                statusCode = 603;
                e.printStackTrace();
            }
        }

        int errorCode;

        // Status 6002 maps to 602, 6003 to 603, 6004 to 601, and any other, including 603 set
        // above, to 604.
        switch (statusCode) {
        case 6002:
            errorCode = 602;
            break;
        case 6003:
            errorCode = 603;
            break;
        case 6004:
            errorCode = 601;
            break;
        default:
            errorCode = 604;
            break;
        }

        Short callId;

        synchronized (this.requestHandles) {
            // Removing the entry means only the first callback for a handle reaches the manager.
            if ((callId = (Short) this.requestHandles.remove(new Integer(handle))) != null) {
                this.pendingRequests.remove(callId);
                manager.notifyError(callId, errorCode, data);
            }
        }
    }

    @Override
    public void onStreamResponse(int handle, InputStream stream, long length, ResponseHeaders headers) {

    }

    @Override
    public void onDataResponse(int handle, byte[] data, ResponseHeaders headers) {
        // Handle the gzip encoding here!!!!!
        try {
            String tmp = headers.getHeader("Content-Encoding");

            if (tmp != null && tmp.equals("gzip")) {
                data = GzipUtil.decompress(data);
            }
        } catch (Exception e) {
            e.printStackTrace();
            // A failed decompression is reported through onResponse with status 603, which ends up
            // as error code 604.
            onResponse(
                    handle,
                    603,
                    null,
                    headers);
            return;
        }

        synchronized (this.requestHandles) {

            Integer h = new Integer(handle);

            if (this.requestHandles.containsKey(h)) {
                Short callHandle = (Short) this.requestHandles.remove(h);
                this.pendingRequests.remove(callHandle);
                ResponseEvent o = new ResponseEvent(manager, callHandle, data);
                manager.dispatch(o);
            }
        }
    }

    public void sendRequest(Connection cr, RequestRelay r) {
        synchronized (this.requestHandles) {
            Short callHandle = new Short(r.getCallId());
            Integer request = new Integer(cr.getId());
            boolean cache = r.isCacheable();

            // Both tables are filled before submit, so a response arriving on another thread finds
            // the mapping.
            this.requestHandles.put(request, callHandle);
            this.pendingRequests.put(callHandle, cr);
            cr.setListener(this);
            this.listener.submit(cr, cache);
        }
    }

    @Override
    public void cancelRequest(RequestRelay r) {
        synchronized (this.requestHandles) {
            Short callHandle = new Short(r.getCallId());

            if (this.pendingRequests.containsKey(callHandle)) {
                Connection cr = (Connection) this.pendingRequests.remove(callHandle);

                cr.cancel();
                this.requestHandles.remove(new Integer(cr.getId()));
            }
        }
    }

    @Override
    public void execute(Object request, RequestRelay relay) {
        if (request instanceof Connection) {
            sendRequest((Connection) request, relay);
        } else {
            // Anything other than a Connection is failed back to the relay instead of being sent.
            relay.fail(new IllegalArgumentException());
        }
    }
}
