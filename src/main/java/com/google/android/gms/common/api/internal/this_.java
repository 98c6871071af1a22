/*
 * Holds an API key and a Boolean task completion source, returning each through its own getter.
 */
package com.google.android.gms.common.api.internal;

final class this_ {

    private ApiKey<?> instance;
    private com.google.android.gms.tasks.TaskCompletionSource<Boolean> set;

    public final ApiKey<?> instance() {
        return instance;
    }

    public final com.google.android.gms.tasks.TaskCompletionSource<Boolean> set() {
        return set;
    }

}
