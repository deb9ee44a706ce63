/*
 * Each of the three methods forwards one result to remote. If that call throws RemoteException,
 * the method logs it under log's tag with a fixed message and returns normally, so the caller gets
 * no sign that delivery failed. Other exceptions are not caught and reach the caller.
 */
package auth.internal;

import android.os.RemoteException;
import android.util.Log;

import com.google.android.gms.common.api.Status;

import logging.LogHelper;

/**
 * Hands the results of a call on to the remote callbacks. A RemoteException is logged, not thrown.
 */
public final class AuthCallbackWrapper {

    public final RemoteAuthCallbacks remote;

    /**
     * Supplies the tag and the message formatting for the three error logs below.
     */
    public final LogHelper log;

    public AuthCallbackWrapper(RemoteAuthCallbacks remote, LogHelper log) {
        this.remote = remote;
        this.log = log;
    }

    public final void onFailure(Status status) {
        try {
            this.remote.onFailure(status);
        } catch (RemoteException e) {
            Log.e(this.log.tag, this.log.format("RemoteException when sending failure result.", new Object[0]), e);
        }
    }

    public final void onResponse(Object response) {
        try {
            this.remote.onResponse(response);
        } catch (RemoteException e) {
            Log.e(this.log.tag, this.log.format("RemoteException when sending response.", new Object[0]), e);
        }
    }

    public final void onStringResult(String result) {
        try {
            this.remote.onStringResult(result);
        } catch (RemoteException e) {
            Log.e(this.log.tag, this.log.format("RemoteException when sending string result.", new Object[0]), e);
        }
    }
}
