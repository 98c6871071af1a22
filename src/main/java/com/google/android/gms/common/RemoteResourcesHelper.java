/*
 * Makes the Resources lookup done by strictfp_.else__4 for a context publicly callable.
 */
package com.google.android.gms.common;

import android.content.Context;
import android.content.res.Resources;

public final class RemoteResourcesHelper extends strictfp_ {
    public static Resources getRemoteResources(Context context) {
        return strictfp_.else__4(context);
    }
}
