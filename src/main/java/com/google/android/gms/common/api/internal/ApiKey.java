/*
 * Immutable key pairing an Api with its options, built only through set. hashCode and equals both
 * rest on those two values, so equal inputs give matching keys in hash-based collections.
 * instance() reports the Api's own set() value.
 */
package com.google.android.gms.common.api.internal;

public final class ApiKey<O extends com.google.android.gms.common.api.Api.ApiOptions> {
    private final boolean instance;
    /**
     * Cached hash; hashCode returns it without recomputing.
     */
    private final int set;
    private final com.google.android.gms.common.api.Api<O> else__4;
    private final O goto__4;

    /**
     * Private; keys are created through set.
     */
    private ApiKey(com.google.android.gms.common.api.Api<O> api, O options) {
        instance = false;
        this.else__4 = api;
        this.goto__4 = options;
        // The hash is computed once from api and options. equals compares those same two fields,
        // so equal keys hash alike.
        set = com.google.android.gms.common.internal.Objects.hashCode(api, options);
    }

    /**
     * Each call builds a new key; equal api and options give keys that are equal but not
     * identical.
     */
    public static <O extends com.google.android.gms.common.api.Api.ApiOptions> ApiKey<O> set(
            com.google.android.gms.common.api.Api<O> api, O options) {
        return new ApiKey<O>(api, options);
    }

    @Override
    public final boolean equals(Object other) {
        if (other == this) {
            return true;
        }
        if (!(other instanceof ApiKey)) {
            return false;
        }
        ApiKey oApiKey = (ApiKey) other;
        // Apart from identity, a key whose flag is true equals nothing. The constructor always
        // sets the flag to false.
        return !instance && !oApiKey.instance
                && com.google.android.gms.common.internal.Objects.equal(else__4, oApiKey.else__4)
                && com.google.android.gms.common.internal.Objects.equal(goto__4, oApiKey.goto__4);
    }

    @Override
    public final int hashCode() {
        return set;
    }

    /**
     * Delegates to the Api's set(); the options play no part.
     */
    public final String instance() {
        return else__4.set();
    }
}
