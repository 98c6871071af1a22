// Stand-in for the Play services auth options holder: only its nested options marker, which the
// tree's AuthApiOptions implements, is used.
package com.google.android.gms.auth.api;

public final class goto_ {
    public interface instance_2 {
    }
}
