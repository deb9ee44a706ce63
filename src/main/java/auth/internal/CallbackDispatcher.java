/*
 * Delivers results of an auth call to an AuthCallbackWrapper, with the integer kind fixed at
 * construction choosing the cast and the target method. Kinds 0, 3, 8 and any value above 8 call
 * the wrapper's remote interface directly. They catch a RemoteException and log it with the
 * wrapper's LogHelper tag rather than propagating it. Kinds 1, 2 and 4 go through onResponse and
 * kinds 5 to 7 through onStringResult. Errors take one path for every kind.
 */
package auth.internal;

import android.os.RemoteException;
import android.util.Log;

import com.google.android.gms.common.api.Status;
import com.google.android.gms.internal.firebase_auth_api.b6_2;
import com.google.android.gms.internal.firebase_auth_api.e6_2;
import com.google.android.gms.internal.firebase_auth_api.g6_2;
import com.google.android.gms.internal.firebase_auth_api.l5_2;
import com.google.android.gms.internal.firebase_auth_api.s5_2;
import com.google.android.gms.internal.firebase_auth_api.u5_2;
import com.google.android.gms.internal.firebase_auth_api.x5_2;
import com.google.android.gms.internal.firebase_auth_api.z5_2;
import com.google.common.collect.m_2;

import java.util.Objects;

import logging.LogHelper;

public final class CallbackDispatcher implements ResultCallback {

    /**
     * Valid values 0 to 8 select specific cases; any other value falls to the default case of
     * onResult.
     */
    public final int kind;

    public final AuthCallbackWrapper callback;

    /**
     * Every case, including default, assigns the same callback, so kind affects only later
     * dispatch.
     */
    public CallbackDispatcher(AuthCallbackWrapper new_callback, int kind) {
        this.kind = kind;
        switch(this.kind) {
            case 0:
                this.callback = new_callback;
                return;
            case 1:
                this.callback = new_callback;
                return;
            case 2:
                this.callback = new_callback;
                return;
            case 3:
                this.callback = new_callback;
                return;
            case 4:
                this.callback = new_callback;
                return;
            case 5:
                this.callback = new_callback;
                return;
            case 6:
                this.callback = new_callback;
                return;
            case 7:
                this.callback = new_callback;
                return;
            case 8:
                this.callback = new_callback;
                return;
            default:
                this.callback = new_callback;
                return;
        }
    }

    @Override
    public final void onError(String toParse) {
        switch(this.kind) {
            default:
                Status status0 = m_2.p(toParse);
                this.callback.onFailure(status0);
                return;
        }
    }

    @Override
    public final void onResult(Object raw_result) {
        // Each case casts raw_result to the type expected for its kind, so a mismatched result
        // throws ClassCastException before any callback runs.
        switch(this.kind) {
            case 0:
                l5_2 result0 = (l5_2) raw_result;
                // Throws NullPointerException if no callback was given, before the remote call is
                // tried.
                AuthCallbackWrapper call = this.callback;
                Objects.requireNonNull(call);
                try {
                    call.remote.onCreateAuthUriResponse(result0);
                } catch (RemoteException e) {
                    LogHelper buffer = call.log;
                    Object[] args = new Object[0];
                    String sa = buffer.format("RemoteException when sending create auth uri response.", args);
                    Log.e(buffer.tag, sa, e);
                }
                return;
            case 1:
                s5_2 result1 = (s5_2) raw_result;
                // The cast still checks the type, but the result itself is dropped and onResponse
                // receives null.
                this.callback.onResponse(null);
                return;
            case 2:
                x5_2 result2 = (x5_2) raw_result;
                this.callback.onResponse(result2);
                return;
            case 3:
                u5_2 result3 = (u5_2) raw_result;
                // Same pattern as kind 0: a RemoteException from the remote call is logged and
                // swallowed, so the caller never sees it.
                AuthCallbackWrapper callback = this.callback;
                Objects.requireNonNull(callback);
                try {
                    callback.remote.onTokenResult(result3);
                } catch (RemoteException e) {
                    LogHelper buffer = callback.log;
                    Object[] oa = new Object[0];
                    String sa = buffer.format("RemoteException when sending token result.", oa);
                    Log.e(buffer.tag, sa, e);
                }
                return;
            case 4:
                x5_2 result4 = (x5_2) raw_result;
                this.callback.onResponse(result4);
                return;
            case 5:
                z5_2 result5 = (z5_2) raw_result;
                // Kinds 5 to 7 each pass only the q string of their result type to onStringResult.
                this.callback.onStringResult(result5.q);
                return;
            case 6:
                e6_2 result6 = (e6_2) raw_result;
                this.callback.onStringResult(result6.q);
                return;
            case 7:
                g6_2 result7 = (g6_2) raw_result;
                this.callback.onStringResult(result7.q);
                return;
            case 8:
                s5_2 result8 = (s5_2) raw_result;
                AuthCallbackWrapper callback8 = this.callback;
                Objects.requireNonNull(callback8);
                try {
                    // The result is cast but not forwarded; the remote call takes no arguments.
                    callback8.remote.onEmailVerificationResponse();
                } catch (RemoteException e) {
                    LogHelper buffer = callback8.log;
                    Object[] oa = new Object[0];
                    String sa = buffer.format("RemoteException when sending email verification response.", oa);
                    Log.e(buffer.tag, sa, e);
                }
                return;
            default:
                // Any kind outside 0 to 8 lands here and forwards only the q string of a b6_2 to
                // onSetAccountInfoResponse.
                b6_2 result9 = (b6_2) raw_result;
                AuthCallbackWrapper callback9 = this.callback;
                String s = result9.q;
                Objects.requireNonNull(callback9);
                try {
                    callback9.remote.onSetAccountInfoResponse(s);
                } catch (RemoteException e) {
                    LogHelper buffer = callback9.log;
                    Object[] ao = new Object[0];
                    String sa = buffer.format("RemoteException when sending set account info response.", ao);
                    Log.e(buffer.tag, sa, e);
                }
                return;
        }
    }
}
