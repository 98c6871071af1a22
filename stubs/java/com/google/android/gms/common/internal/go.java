// Stand-in for the Play services sign-in button creator: asks the services package for a
// ready-made sign-in button view.
package com.google.android.gms.common.internal;

import android.content.Context;
import android.os.IBinder;
import android.os.IInterface;
import android.os.RemoteException;
import android.view.View;

public final class go extends else_.instance.instance.instance.instance.else__2<CertDataService> {
    private static final go INSTANCE = new go();

    private go() {
        super("com.google.android.gms.common.ui.SignInButtonCreatorImpl");
    }

    public static View else__4(Context context, int size, int colorScheme)
            throws else_.instance.instance.instance.instance.else__2.instance_2 {
        CertDataService creator = INSTANCE.set(context);
        try {
            return else_.instance.instance.instance.instance.set_2.set(creator.exchangeCertData(
                    else_.instance.instance.instance.instance.set_2.instance(context), new while_(size, colorScheme, null)));
        } catch (RemoteException | RuntimeException e) {
            throw new else_.instance.instance.instance.instance.else__2.instance_2(
                    "Could not get button with size " + size + " and color " + colorScheme, e);
        }
    }

    @Override
    protected CertDataService instance(IBinder binder) {
        if (binder == null) {
            return null;
        }
        IInterface local = binder.queryLocalInterface("com.google.android.gms.common.internal.ISignInButtonCreator");
        return local instanceof CertDataService ? (CertDataService) local : new throw_(binder);
    }
}
