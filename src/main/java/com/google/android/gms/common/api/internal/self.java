/*
 * Holds the code-8 status reported when the service connection is lost.
 */
package com.google.android.gms.common.api.internal;

import com.google.android.gms.common.api.Status;

public final class self {
    public static final Status instance = new Status(8, "The connection to Google Play services was lost");
}
