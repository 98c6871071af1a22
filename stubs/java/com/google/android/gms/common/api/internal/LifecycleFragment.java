// Stand-in for the Play services lifecycle fragment type implemented by api.internal.instance_2.
package com.google.android.gms.common.api.internal;

public interface LifecycleFragment {
}
