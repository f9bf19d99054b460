/* Stand-in for Google Play services Tasks, as the Firebase Auth stand-in needs it. */
package com.google.android.gms.tasks;

import android.app.Activity;

/** A task that has already completed with its result. */
public class Task<T> {

    private final T result;

    public Task(T result) {
        this.result = result;
    }

    public boolean isSuccessful() {
        return true;
    }

    public T getResult() {
        return result;
    }

    public Task<T> addOnCompleteListener(Activity activity, OnCompleteListener<T> listener) {
        listener.onComplete(this);
        return this;
    }
}
