package c.b.a.c.h;

import android.app.Activity;

import com.google.android.gms.tasks.OnFailureListener;
import com.google.android.gms.tasks.OnSuccessListener;

/**
 * Stand-in for Play services' Task: it is complete when handed out, with a result or an
 * exception, and each listener is called at once.
 */
public class i<TResult> {
    private final TResult result;
    private final Exception exception;

    public i(TResult result, Exception exception) {
        this.result = result;
        this.exception = exception;
    }

    public i<TResult> b(d_2<TResult> listener) {
        listener.a(this);
        return this;
    }

    public boolean m() {
        return exception == null;
    }

    public Exception h() {
        return exception;
    }

    public TResult i() {
        return result;
    }

    public i<TResult> addOnSuccessListener(Activity activity, OnSuccessListener<? super TResult> listener) {
        if (m()) {
            listener.onSuccess(result);
        }
        return this;
    }

    public i<TResult> addOnFailureListener(Activity activity, OnFailureListener listener) {
        if (!m()) {
            listener.onFailure(exception);
        }
        return this;
    }
}
