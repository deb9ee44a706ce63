package auth.internal;

import com.google.android.gms.common.api.ApiException;
import com.google.android.gms.common.api.Status;
import com.google.android.gms.internal.firebase_auth_api.v4_2;
import com.google.android.gms.tasks.TaskCompletionSource;

import org.json.JSONObject;

import tasks.ApiCall;

/**
 * One call of the Firebase Auth API. R is the call's result, L the listener told about the
 * signed-in user.
 */
public abstract class AuthOperation<R, L> {

    public final int kind;

    /** The name of the Firebase app the call is made for. */
    public String app;

    /** The server's answer: the signed-in account ("localId", "email"). */
    public JSONObject response;

    public L target;

    public boolean completed;

    public final TaskSource<R> taskSource = new TaskSource<>();

    public AuthOperation(int kind) {
        this.kind = kind;
    }

    /** The call to run against the API client. */
    public abstract ApiCall<v4_2, R> buildTask();

    /** Finishes the operation once the response has arrived. */
    public abstract void sendEmailLink();

    public abstract String getOperationName();

    /**
     * The task of an operation: completed with its result, or failed with the error status when
     * there is one.
     */
    public static final class TaskSource<R> {

        public final TaskCompletionSource<R> source = new TaskCompletionSource<>();

        public final void complete(R result, Status error) {
            if (error != null) {
                this.source.setException(new ApiException(error));
            } else {
                this.source.setResult(result);
            }
        }
    }
}
