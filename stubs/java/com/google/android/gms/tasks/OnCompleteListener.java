/* Stand-in for Google Play services Tasks, as the Firebase Auth stand-in needs it. */
package com.google.android.gms.tasks;

public interface OnCompleteListener<T> {
    void onComplete(Task<T> task);
}
