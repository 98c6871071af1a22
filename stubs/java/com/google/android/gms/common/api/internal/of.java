// Stand-in for the Play services connection coordinator whose result listener a posted runnable
// (switch_) reports to.
package com.google.android.gms.common.api.internal;

final class of {
    interface_ strictfp__3;
}
