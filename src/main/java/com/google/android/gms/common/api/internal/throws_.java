/*
 * Records each key's ConnectionResult and string, and counts down goto__4 once per report. When
 * the count reaches zero, the task fails with an AvailabilityException over all results if any
 * report was unsuccessful; otherwise it succeeds with the string map.
 */
package com.google.android.gms.common.api.internal;

import java.util.Map;
import java.util.Set;

/**
 * Collects a result per key and completes the task once every key has reported.
 */
public final class throws_ {
    private boolean super__4;
    private int goto__4;
    private androidx.collection.ArrayMap<ApiKey<?>, com.google.android.gms.common.ConnectionResult> instance;
    private androidx.collection.ArrayMap<ApiKey<?>, String> set;
    private com.google.android.gms.tasks.TaskCompletionSource<Map<ApiKey<?>, String>> else__4;

    public final void instance(ApiKey<?> apiKey, com.google.android.gms.common.ConnectionResult connectionResult, String str) {
        instance.put(apiKey, connectionResult);
        set.put(apiKey, str);
        // Each report decrements the count, even a repeat for the same key. With a count of 2 and
        // one failing key, the first report leaves 1; the second reaches 0, and because super__4
        // is set, the task fails.
        goto__4--;
        if (!connectionResult.for__2()) {
            super__4 = true;
        }
        // Fails the task if any result was unsuccessful.
        if (goto__4 == 0) {
            if (super__4) {
                com.google.android.gms.common.api.AvailabilityException availabilityException =
                        new com.google.android.gms.common.api.AvailabilityException(instance);
                else__4.setException(availabilityException);
            } else {
                else__4.setResult(set);
            }
        }
    }

    public final Set<ApiKey<?>> set() {
        return instance.keySet();
    }

}
