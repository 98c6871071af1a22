// Stand-in for the Play services per-API entry point that a registered call reports back to; the
// tree only names the type.
package com.google.android.gms.common.api;

public abstract class GoogleApi<O extends Api.ApiOptions> {
}
