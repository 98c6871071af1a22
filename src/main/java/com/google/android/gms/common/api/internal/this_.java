package com.google.android.gms.common.api.internal;

/**
 * Pairs an API key with a Boolean task source.
 */
final class this_ {

    private set_2<?> instance;
    private else_.instance.instance.instance.goto_.else__2<Boolean> set;

    public final set_2<?> instance() {
        return instance;
    }

    public final else_.instance.instance.instance.goto_.else__2<Boolean> set() {
        return set;
    }

}
