/*
 * Stand-in for Firebase (Google's push service cannot be reached from these machines): told when
 * a task has completed.
 */
package com.google.android.gms.tasks;

public interface OnCompleteListener<T> {
    void onComplete(Task<T> task);
}
