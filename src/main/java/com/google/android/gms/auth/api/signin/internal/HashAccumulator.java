/*
 * Builds a hash from a sequence of fields with a running multiplier of 31. It starts at 1, each
 * addBoolean or addObject call returns this so calls can chain, and build reads the result. Equal
 * objects hash equal only if callers add the same fields in the same order.
 */
package com.google.android.gms.auth.api.signin.internal;

/**
 * Provides a builder class for creating hash codes that depend on the value of fields instead of identity.
 */
public class HashAccumulator {

    /**
     * An arbitrary prime number used to create a more robust hashcode.
     */
    private static int prime = 31;

    /**
     * The current hash code of this builder.
     */
    private int hash;

    /**
     * Creates a default {@link HashAccumulator} with an accumulator value of {@literal 1}.
     */
    public HashAccumulator() {
        // Starting at 1 keeps leading zero-valued fields from vanishing: null then true gives
        // 1*31+0=31, 31*31+1=962, while true alone gives 32. From 0, both would give 1.
        hash = 1;
    }

    /**
     * Adds a boolean field to this {@link HashAccumulator}'s hash, casting the boolean to an int.
     *
     * @return This {@link HashAccumulator}
     */
    public final HashAccumulator addBoolean(boolean z) {
        // Each added field folds in as hash * 31 + value. For example, a new builder given
        // addBoolean(true) becomes 1 * 31 + 1 = 32, and then addObject(null) becomes 32 * 31 + 0 =
        // 992.
        hash = (hash * prime) + (z ? 1 : 0);
        return this;
    }

    /**
     * Adds a object field to this {@link HashAccumulator}'s hash.
     *
     * @return This {@link HashAccumulator}
     */
    public HashAccumulator addObject(Object object) {
        // The order in which fields are added changes the result, and int overflow wraps silently.
        hash = (hash * prime) + (object == null ? 0 : object.hashCode());
        return this;
    }

    /**
     * Returns the hash code represented by this {@link HashAccumulator}.
     */
    public int build() {
        // build does not reset the value, so more fields can be added afterward and build called
        // again.
        return hash;
    }
}
