/*
 * Turns a raw IBinder into an IInAppBillingService, preferring an object that lives in this
 * process over a proxy.
 */
package com.android.vending.billing;

import android.os.IBinder;
import android.os.IInterface;

import else_.instance.instance.instance.set.billing.BillingBinder;

@SuppressWarnings("unused")
public abstract class InAppBillingStub extends BillingBinder implements IInAppBillingService {

    public static IInAppBillingService asInterface(IBinder binder) {
        // A null binder yields null, so callers must check the result before using it.
        if (binder == null) return null;
        String descriptor = "com.android.vending.billing.IInAppBillingService";
        // Use the local implementation when in-process, otherwise wrap the remote binder.
        IInterface local = binder.queryLocalInterface(descriptor);
        if (local instanceof IInAppBillingService) return ((IInAppBillingService) local);
        return new InAppBillingServiceProxy(binder);
    }
}
