/*
 * Every method declares RemoteException, so each call must catch it. AuthCallbackWrapper catches
 * and logs it for onFailure, onResponse and onStringResult.
 */
package auth.internal;

import android.os.RemoteException;

import com.google.android.gms.common.api.Status;
import com.google.android.gms.internal.firebase_auth_api.l5_2;
import com.google.android.gms.internal.firebase_auth_api.u5_2;

/**
 * The remote side that an AuthCallbackWrapper hands the results of a call to.
 */
public interface RemoteAuthCallbacks {

    void onFailure(Status status) throws RemoteException;

    void onResponse(Object response) throws RemoteException;

    void onStringResult(String result) throws RemoteException;

    void onCreateAuthUriResponse(l5_2 response) throws RemoteException;

    void onTokenResult(u5_2 result) throws RemoteException;

    /**
     * Takes no argument: the call itself is the whole result.
     */
    void onEmailVerificationResponse() throws RemoteException;

    void onSetAccountInfoResponse(String result) throws RemoteException;
}
