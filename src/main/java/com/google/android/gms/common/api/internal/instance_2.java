package com.google.android.gms.common.api.internal;

/**
 * Declares no members beyond those required by LifecycleFragment.
 */
public class instance_2 implements LifecycleFragment {

}
